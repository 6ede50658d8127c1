/*
 * Maps configuration type strings to module kinds. forType needs an exact string match and falls
 * back to NONE for unknown or null input: "other_communities" gives COMMUNITY, but "community"
 * gives NONE.
 */
package com.cydanix.singlewikia.module;

public enum ModuleType {
	HOME("home"),
	RANDOM("random"),
	SETTINGS("settings"),
	URL("url"),
	COMMUNITY("other_communities"),
	VIDEO("video"),
	DISCUSSIONS("discussions"),
	PROFILE("profile"),
	INVITE_FRIENDS("invite_friends"),
	NONE("");

	private String mType;

	ModuleType(String value) {
		this.mType = value;
	}


	@Override
	public String toString() {
		return mType;
	}

	public static ModuleType forType(String moduleType) {
		ModuleType[] moduleTypes = values();

		for (ModuleType type : moduleTypes) {
			if (type.toString().equals(moduleType)) {
				return type;
			}
		}

		return NONE;
	}
}
