package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: a message box over a panel. Nothing is drawn:
 * invoke() prints the title and the text on standard error and answers as the default button
 * does, with 0.
 */
public class TaskMessage {

	private String m_sMessage;
	private String m_sTitle;

	public TaskMessage(UserTaskManager utm, String sMessage, String sTitle, int iType,
			String[] asButtons, String sDefaultButton) {
		m_sMessage = sMessage;
		m_sTitle = sTitle;
	}

	public int invoke() {
		System.err.println(m_sTitle + ": " + m_sMessage);
		return 0;
	}
}
