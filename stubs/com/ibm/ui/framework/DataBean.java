package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: the common type of the data beans a panel is
 * opened with. The host loads them when the panel opens, verifies and saves them on OK.
 */
public interface DataBean {

	public void load();

	public void verifyChanges() throws IllegalUserDataException;

	public void save();

	public Capabilities getCapabilities();
}
