/*
 * Holds the state flags, RIP type and context shared by RIP objects, plus a map of nested objects
 * keyed by getUniqueId. An object starts new, not editing and not marked for removal; each
 * subclass defines the unique id that keys its nesting.
 */
package com.ibm.as400.opnav.omprouted;

import com.ibm.ccp.ICciContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the RIP objects: whether the object is new, edited or to be removed, its RIP type, the
 * context, and the objects nested in it (a RIP interface's filters), kept by unique id in the
 * order they were added.
 */
public abstract class RIPASObject implements RIPDMObject {

	private boolean m_bNew = true;
	private boolean m_bEditing = false;
	private boolean m_bRemove = false;
	private RIPConstant m_eRIPType;
	private ICciContext m_cciContext;
	/**
	 * getNestedMap hands out this live map; iterating it needs a lock on the map itself, as with
	 * any Collections.synchronizedMap.
	 */
	private Map m_htNested = Collections.synchronizedMap(new LinkedHashMap());

	public abstract String getUniqueId();

	public boolean isNew() {
		return m_bNew;
	}

	public void setNew(boolean bNew) {
		m_bNew = bNew;
	}

	public boolean isEditing() {
		return m_bEditing;
	}

	public void setEditing(boolean bEditing) {
		m_bEditing = bEditing;
	}

	public boolean isRemove() {
		return m_bRemove;
	}

	public void setRemove(boolean bRemove) {
		m_bRemove = bRemove;
	}

	public RIPConstant getRIPType() {
		return m_eRIPType;
	}

	public void setRIPType(RIPConstant eRIPType) {
		m_eRIPType = eRIPType;
	}

	public ICciContext getContext() {
		return m_cciContext;
	}

	public void setContext(ICciContext oContext) {
		m_cciContext = oContext;
	}

	public boolean hasNested() {
		return !m_htNested.isEmpty();
	}

	public Map getNestedMap() {
		return m_htNested;
	}

	public void addNested(RIPASObject oNested) {
		// An object whose id is already present replaces the old entry but keeps its place, since
		// LinkedHashMap does not reorder on re-insertion.
		m_htNested.put(oNested.getUniqueId(), oNested);
	}
}
