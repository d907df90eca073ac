package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: one entry of a list or combo box, a unique name
 * and the text shown.
 */
public class ValueDescriptor {

	private String m_sName;
	private String m_sTitle;

	public ValueDescriptor(String sName, String sTitle) {
		m_sName = sName;
		m_sTitle = sTitle;
	}

	public String getTitle() {
		return m_sTitle;
	}
}
