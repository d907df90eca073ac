/*
 * Keeps a panel table's rows in the task manager's list for the named table and treats a row as
 * selected when its first cell's name is among the table's selected element names. Selection is
 * set by index with setSelectedRow and read back by scanning all rows, so every call reads the
 * manager's current state.
 */
package com.ibm.as400.opnav.ddns;

import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Works a table element of a panel through its UserTaskManager: the rows are kept there, and the
 * selection is the table's selected names, the names of the selected rows' first cells. So the
 * row a user selects on the panel is the one read here.
 */
public class UITableManager {

	private UserTaskManager m_myUTM;
	private String m_sTableName;

	public UITableManager(UserTaskManager utm, String sTableName) {
		m_myUTM = utm;
		m_sTableName = sTableName;
	}

	/**
	 * The row is copied, so a caller may fill the same array for the next row.
	 */
	public void addNewRow(ItemDescriptor[] aoRow) {
		// The copy is shallow: the ItemDescriptor objects themselves stay shared with the caller's
		// array.
		m_myUTM.getTableRows(m_sTableName).add(aoRow.clone());
	}

	/**
	 * Replaces the whole selection with this one row's first-cell name; an index outside the rows
	 * fails in List.get.
	 */
	public void setSelectedRow(int iRow) {
		m_myUTM.setSelectedElementNames(m_sTableName,
				new String[] {m_myUTM.getTableRows(m_sTableName).get(iRow)[0].getName()});
	}

	private List<Integer> getSelectedRows() {
		List<String> vNames = Arrays.asList(m_myUTM.getSelectedElementNames(m_sTableName));
		List<ItemDescriptor[]> vRows = m_myUTM.getTableRows(m_sTableName);
		List<Integer> vSelected = new ArrayList<Integer>();
		// Indices come out in ascending order, and two rows whose first cells share a name are
		// both counted as selected.
		for (int i = 0; i < vRows.size(); i++) {
			if (vNames.contains(vRows.get(i)[0].getName())) {
				vSelected.add(i);
			}
		}
		return vSelected;
	}

	public int getSelectedRowsCount() {
		return getSelectedRows().size();
	}

	/**
	 * The first selected row, or -1 when none is.
	 */
	public int getSelectedFirstIndex() {
		List<Integer> vSelected = getSelectedRows();
		return vSelected.isEmpty() ? -1 : vSelected.get(0);
	}

	public String getValueAt(int iRow, int iColumn) {
		return m_myUTM.getTableRows(m_sTableName).get(iRow)[iColumn].getTitle();
	}
}
