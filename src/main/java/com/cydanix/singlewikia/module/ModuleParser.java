/*
 * Turns the configuration's module list into ConfigModule instances. Each entry's type string is
 * mapped through ModuleType, built by getModuleByType, and filled with its languages and payload.
 * An entry is kept if its language check passes or includeAll is set. Fixed modules are then
 * pushed to the front, so the result always starts with Home and InviteFriends, with Profile
 * before them when a discussions entry was present.
 */
package com.cydanix.singlewikia.module;

import android.support.annotation.NonNull;

import com.cydanix.api.model.config.WikiConfigurationResponse;

import java.util.ArrayList;
import java.util.List;

public class ModuleParser {
	private static final int FIRST_MODULE_POSITION = 0;

	private ModuleParser() {
	}

	public static List<ConfigModule> parse(List<WikiConfigurationResponse.ConfigModules> configModules, String currentLanguage) {
		return parse(configModules, currentLanguage, false);
	}

	public static List<ConfigModule> parse(List<WikiConfigurationResponse.ConfigModules> configModules, String currentLanguage, boolean includeAll) {
		List<ConfigModule> modules = new ArrayList<>();
		boolean isDiscussionsEnabled = false;

		for (WikiConfigurationResponse.ConfigModules configModulesData : configModules) {
			String type = configModulesData.getType();
			ConfigModule module = getModuleByType(ModuleType.forType(type));
			if (module != null) {
				parseAndSetModuleData(module, configModulesData);
				// Set for any discussions entry, even one that the language check later drops, so
				// Profile can be added while Discussions itself is hidden.
				isDiscussionsEnabled = isDiscussionsEnabled || ModuleType.DISCUSSIONS.equals(module.getType());
				if (includeAll || module.isLanguageSupported(currentLanguage)) {
					modules.add(module);
				}
			}
		}

		// Each insert at index 0 pushes earlier entries right, so the fixed modules appear in
		// reverse order of insertion. With a kept discussions entry and a url entry the result is
		// Profile, Home, InviteFriends, Discussions, Url.
		modules.add(FIRST_MODULE_POSITION, new InviteFriendsModule());
		modules.add(FIRST_MODULE_POSITION, new HomeModule());

		if (isDiscussionsEnabled) {
			modules.add(FIRST_MODULE_POSITION, new ProfileModule());
		}

		return modules;
	}

	private static void parseAndSetModuleData(ConfigModule module, WikiConfigurationResponse.ConfigModules configModulesData) {
		List<String> languages = configModulesData.getLanguages();
		if (languages != null && !languages.isEmpty()) {
			for (String language : languages) {
				module.addSupportedLanguage(language);
			}
		}
		WikiConfigurationResponse.Payload payload = configModulesData.getPayload();
		if (payload != null) {
			module.setPayload(payload);
		}
	}

	private static ConfigModule getModuleByType(@NonNull ModuleType moduleType) {
		// Stays null for types with no case here (NONE, RANDOM, PROFILE, INVITE_FRIENDS), so parse
		// skips those configuration entries.
		ConfigModule module = null;

		switch (moduleType) {
			case HOME:
				module = new HomeModule();
				break;
			case URL:
				module = new UrlModule();
				break;
			case SETTINGS:
				module = new SettingsModule();
				break;
			case COMMUNITY:
				module = new CommunityModule();
				break;
			case DISCUSSIONS:
				module = new DiscussionsModule();
				break;
			case VIDEO:
				module = new VideoModule();
				break;
			case NONE:
			case RANDOM:
			case PROFILE:
				break;
		}

		return module;
	}
}
