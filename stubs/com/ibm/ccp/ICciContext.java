package com.ibm.ccp;

import java.util.Locale;

/**
 * Stand-in for the console host's context: the language of the console user and the managed
 * system the panels work on.
 */
public class ICciContext {

	private Locale m_oLocale;
	private ManagedSystem m_systemObject;

	public ICciContext(Locale oLocale, ManagedSystem oSystem) {
		m_oLocale = oLocale;
		m_systemObject = oSystem;
	}

	public Locale getLocale() {
		return m_oLocale;
	}

	public ManagedSystem getSystemObject() {
		return m_systemObject;
	}
}
