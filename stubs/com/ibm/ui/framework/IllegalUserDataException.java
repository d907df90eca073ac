package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: input that a data bean refuses. The host keeps
 * the panel open, shows the text and puts the cursor on the failing element.
 */
public class IllegalUserDataException extends Exception {

	private String m_sFailingElement;

	public IllegalUserDataException() {
		super();
	}

	public IllegalUserDataException(String sMessage) {
		super(sMessage);
	}

	public void setFailingElement(String sElement) {
		m_sFailingElement = sElement;
	}

	public String getFailingElement() {
		return m_sFailingElement;
	}
}
