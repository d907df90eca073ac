package com.ibm.as400.util.api;

import com.ibm.ccp.ICciContext;
import com.ibm.ccp.ManagedSystem;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.UserTaskManager;

import java.util.ResourceBundle;

/**
 * Stand-in for the console host's toolkit: the base of a panel's data bean. The host hands it
 * the panel's task manager, the context and the managed system; texts are read from the named
 * bundle in the context's language, and traces go to standard error.
 */
public abstract class UINeutralDataBean implements DataBean {

	protected UserTaskManager m_myUTM;
	protected ICciContext m_cciContext;
	protected ManagedSystem m_systemObject;

	public UINeutralDataBean() {
		super();
	}

	public void setUserTaskManager(UserTaskManager utm) {
		m_myUTM = utm;
	}

	public ICciContext getContext() {
		return m_cciContext;
	}

	public void setContext(ICciContext oContext) {
		m_cciContext = oContext;
	}

	public void setSystemObject(ManagedSystem oSystem) {
		m_systemObject = oSystem;
	}

	public String getString(String sBundle, String sKey) {
		return ResourceBundle.getBundle(sBundle, m_cciContext.getLocale()).getString(sKey);
	}

	public String getString(String sBundle, String sKey, String sArg) {
		return getString(sBundle, sKey).replace("{0}", sArg);
	}

	public void traceError(String sMessage) {
		System.err.println(sMessage);
	}

	public void traceInfo(String sMessage) {
		System.err.println(sMessage);
	}
}
