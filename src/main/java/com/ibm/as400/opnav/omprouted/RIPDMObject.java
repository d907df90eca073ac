/*
 * Answers the calls RIPASDataBean forwards for isNew, isEditing and getRIPType.
 */
package com.ibm.as400.opnav.omprouted;

/**
 * The back end of a RIP dialog bean: the state the bean asks it for.
 */
public interface RIPDMObject {

	public boolean isNew();

	public boolean isEditing();

	public RIPConstant getRIPType();
}
