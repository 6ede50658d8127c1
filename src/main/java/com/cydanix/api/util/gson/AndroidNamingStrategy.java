package com.cydanix.api.util.gson;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Allows for naming strategy to be implemented that removes the "m" proceeding the storage of a field object
 */
public class AndroidNamingStrategy implements FieldNamingStrategy {
    /**
     * Translates the field name by stripping the "m" proceeding the field name
     * @param field the field object to translate the name for
     * @return the field's name
     */
    @Override
    public String translateName(Field field) {
        String name = field.getName();
        StringBuilder builder = new StringBuilder();
        // Only a lowercase "m" followed by an uppercase letter is stripped, so "mTitle" becomes
        // "title" while "mode" and "m" are returned unchanged.
        if (name.length() >= 2 && 'm' == name.charAt(0) && Character.isUpperCase(name.charAt(1))) {
            return builder.append(Character.toLowerCase(name.charAt(1)))
                    .append(name.substring(2)).toString();
        } else {
            return name;
        }
    }
}
