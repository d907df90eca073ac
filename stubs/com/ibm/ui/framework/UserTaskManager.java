package com.ibm.ui.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stand-in for the console host's UI framework: the manager of one open panel. Nothing is drawn.
 * Every element state a bean sets is kept in memory under "element what" and given back by
 * getState and getStates, so a caller can print what the panel shows. A table element keeps its
 * rows here, and its selection as the selected names of the table (the names of the rows' first
 * cells). invoke() does what opening the panel does: load() on its beans.
 */
public class UserTaskManager {

	private DataBean[] m_aBeans;
	private Map<String, Object> m_htStates = Collections.synchronizedMap(new TreeMap<String, Object>());
	private Map<String, List<ItemDescriptor[]>> m_htTables = new HashMap<String, List<ItemDescriptor[]>>();

	/**
	 * The panel's layout properties are not read, since nothing is drawn.
	 */
	public UserTaskManager(String sPanelId, Properties oLayout, DataBean... aBeans) {
		m_aBeans = aBeans;
	}

	public void invoke() {
		for (DataBean oBean : m_aBeans) {
			oBean.load();
		}
	}

	public void setEnabled(String sElement, boolean bEnabled) {
		m_htStates.put(sElement + " enabled", bEnabled);
	}

	public void setShown(String sElement, boolean bShown) {
		m_htStates.put(sElement + " shown", bShown);
	}

	public void setSelected(String sElement, boolean bSelected) {
		m_htStates.put(sElement + " selected", bSelected);
	}

	public void setReadOnly(String sElement, boolean bReadOnly) {
		m_htStates.put(sElement + " read-only", bReadOnly);
	}

	public void setNotifyComplete(String sElement, boolean bNotify) {
		m_htStates.put(sElement + " notify-complete", bNotify);
	}

	public void setCaptionText(String sElement, String sCaption) {
		m_htStates.put(sElement + " caption", sCaption);
	}

	public void setAttribute(String sElement, int iAttribute, String sValue) {
		m_htStates.put(sElement + " attribute " + iAttribute, sValue);
	}

	public void removeGroup(String sGroup) {
		m_htStates.put(sGroup + " removed", true);
	}

	public void setSelectedElementNames(String sGroup, String[] asNames) {
		m_htStates.put(sGroup + " selected names", Arrays.asList(asNames));
	}

	/**
	 * A group that nothing selected answers one empty name.
	 */
	public String[] getSelectedElementNames(String sGroup) {
		List oNames = (List) m_htStates.get(sGroup + " selected names");
		return oNames == null ? new String[] {""} : (String[]) oNames.toArray(new String[0]);
	}

	public List<ItemDescriptor[]> getTableRows(String sTable) {
		return m_htTables.computeIfAbsent(sTable, k -> new ArrayList<ItemDescriptor[]>());
	}

	public Object getState(String sElement, String sWhat) {
		return m_htStates.get(sElement + " " + sWhat);
	}

	public Map<String, Object> getStates() {
		return m_htStates;
	}
}
