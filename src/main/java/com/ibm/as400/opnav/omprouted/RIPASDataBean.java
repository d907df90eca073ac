/*
 * Abstract dialog bean for RIP: subclasses name the panel, give its properties, set its elements
 * up and supply the back end, and the bean forwards isNew, isEditing and getRIPType to that back
 * end.
 */
package com.ibm.as400.opnav.omprouted;

import com.ibm.as400.util.api.UINeutralDataBean;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Properties;

/**
 * Base of the RIP dialog beans. Whether the dialog is new or an edit, and its RIP type, come from
 * the back end; openDialog() opens the dialog the way the host does.
 */
public abstract class RIPASDataBean extends UINeutralDataBean {

	/**
	 * Starts false; only setWasSaved changes it.
	 */
	private boolean m_bWasSaved = false;

	abstract String getPanelId();

	abstract Properties getProperties();

	abstract void propertyConfiguration();

	public abstract RIPDMObject getBackEnd();

	/**
	 * Makes the task manager for the panel with this bean, sets the panel's elements up, then
	 * opens it, which loads the bean.
	 */
	public void openDialog() {
		// The inherited m_myUTM must exist before propertyConfiguration runs, and invoke comes
		// last so the panel opens already configured.
		m_myUTM = new UserTaskManager(getPanelId(), getProperties(), this);
		propertyConfiguration();
		m_myUTM.invoke();
	}

	public boolean isNew() {
		return getBackEnd().isNew();
	}

	public boolean isEditing() {
		return getBackEnd().isEditing();
	}

	public RIPConstant getRIPType() {
		return getBackEnd().getRIPType();
	}

	public void setWasSaved(boolean bWasSaved) {
		m_bWasSaved = bWasSaved;
	}

	public boolean getWasSaved() {
		return m_bWasSaved;
	}
}
