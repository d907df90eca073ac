package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: one cell of a table row, a unique name and the
 * text shown.
 */
public class ItemDescriptor {

	private String m_sName;
	private String m_sTitle;

	public ItemDescriptor(String sName, String sTitle) {
		m_sName = sName;
		m_sTitle = sTitle;
	}

	public String getName() {
		return m_sName;
	}

	public String getTitle() {
		return m_sTitle;
	}
}
