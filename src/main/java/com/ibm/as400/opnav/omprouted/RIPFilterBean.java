/*
 * Backs the RIP filter dialog. It passes destination route, subnet mask, prefix length and filter
 * type straight through to a RIPFilter back end, which setBackEnd must supply before any of those
 * accessors runs. load seeds defaults for a new entry and builds the filter-type choice list.
 * propertyConfiguration shows the subnet-mask or prefix-length field to match the RIP type and
 * sets the dialog title. verifyChanges checks the entries before save, and asRowTable turns the
 * back end into a table row.
 */
package com.ibm.as400.opnav.omprouted;

import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.ValueDescriptor;

import java.util.Properties;

public class RIPFilterBean extends RIPASDataBean {

	private RIPFilter m_backEnd;
	/**
	 * Stays null until load runs, so getFilterTypeList returns null before the first load.
	 */
	private ValueDescriptor[] m_vdFilterType;
	
	public void setDestinationRoute(String sDestRte) throws IllegalUserDataException {
	
		m_backEnd.setDestinationRoute(sDestRte);
		
	}

    public String getDestinationRoute()
    {
        return m_backEnd.getDestinationRoute();
    }
    
    public void setSubnetMask(String sSubnetMask) throws IllegalUserDataException {
        
        m_backEnd.setSubnetMask(sSubnetMask);
        
    }

    public String getSubnetMask() {
        
        return m_backEnd.getSubnetMask();
        
    }

    public void setPrefixLength(String sPrefixLen) throws IllegalUserDataException {
    
        m_backEnd.setPrefixLength(sPrefixLen);
        
    }

    public String getPrefixLength()
    {
        return m_backEnd.getPrefixLength();
    }

    public ValueDescriptor[] getFilterTypeList() {
    
        return (m_vdFilterType);
        
    }

    public void setFilterType(String sType) throws IllegalUserDataException {
    
        m_backEnd.setFilterType(sType);
        
    }

    public String getFilterType() {
    
        return (m_backEnd.getFilterType());
        
    }

    public Capabilities getCapabilities()
    {
        return null;
    }
    
    /**
     * Checks in this order: the identifier against the filter type, then uniqueness for new
     * entries only, then the mask or prefix length for the RIP type.
     */
    public void verifyChanges() throws IllegalUserDataException {

        RIPUtility.validateIdentifer(m_backEnd, true, getFilterType(), getContext());

        // Only new entries are checked for a duplicate, because when editing the destination route
        // field is disabled and the identifier cannot change.
        if (!isEditing()){
        	RIPUtility.validateUniqueId(m_backEnd, RIPConstant.MRI_FILTER_ALREADY_EXISTS.VALUE, getContext());
        }

        
        // A wildcard identifier, compared case-insensitively with the IPv4 or IPv6 asterisk,
        // carries no mask or prefix, so that check is skipped for it.
        if (getRIPType() == RIPConstant.IPv4) {
			if (!m_backEnd.getIdentifier().equalsIgnoreCase(RIPConstant.ASTERISKIPV4.VALUE))
				RIPUtility.validateSubnetMask(m_backEnd.getSubnetMask(), null, true, getContext());
           
        }else if (getRIPType() == RIPConstant.IPv6) {
            
        	if (!m_backEnd.getIdentifier().equalsIgnoreCase(RIPConstant.ASTERISKIPV6.VALUE))
        		RIPUtility.validatePrefixLength(m_backEnd.getPrefixLength(), getContext());
           
        }
    }

    public void load() {

        // Clears the saved flag on every load so that only a later save call sets it again.
        setWasSaved(false);
        
        // Defaults apply only to a brand-new entry, so an existing filter keeps its stored values.
        // The default filter type is the same localized no-send text used by the first list entry
        // below, so the default matches an offered choice.
        if (isNew()&&!isEditing()) {
            m_backEnd.setPrefixLength("128");
            m_backEnd.setFilterType(RIPUtility.getStringRIP(RIPConstant.MRI_NOSND.VALUE, getContext()));
        }
        
        // Rebuilt on each load from the current context, so the display texts follow its locale
        // while the keys "nosend" and "norecv" stay fixed.
        m_vdFilterType = new ValueDescriptor[] {
                new ValueDescriptor("nosend", RIPUtility.getStringRIP(RIPConstant.MRI_NOSND.VALUE, getContext()) ),
                new ValueDescriptor("norecv", RIPUtility.getStringRIP(RIPConstant.MRI_NORCV.VALUE, getContext()) )
            };
    }

    /**
     * Only records that a save happened; nothing is written to the back end here.
     */
    public void save() {
        setWasSaved(true);
    }

    public RIPDMObject getBackEnd() {
        return m_backEnd;
    }

    /**
     * Any object that is not a RIPFilter throws ClassCastException here.
     */
    public void setBackEnd(RIPDMObject fo) {
        m_backEnd = (RIPFilter) fo;
    }
    
    @Override
    String getPanelId() {
        return RIPConstant.PANEL_FILTER.VALUE;
    }

    @Override
    Properties getProperties() {
        // Lays the dialog out as 3 rows by 2 columns, with its three buttons stacked in column 0
        // at rows 0, 1 and 2.
        Properties properties = new Properties();
        properties.put("@IDD_RIP_FILTER_DIALOG",
        "ROWS:3;HELPPLUGIN:com.ibm.iseries.tcpipservers.help.doc;COLUMNS:2;");
        properties.put("@IDD_RIP_FILTER_DIALOG.Button1", "CONSOLE-CONTRIBUTION:TRUE;CELL:0,0;HELPGEN:FALSE;");
        properties.put("@IDD_RIP_FILTER_DIALOG.Button2", "CONSOLE-CONTRIBUTION:TRUE;CELL:1,0;HELPGEN:FALSE;");
        properties.put("@IDD_RIP_FILTER_DIALOG.Button3", "CONSOLE-CONTRIBUTION:TRUE;CELL:2,0;HELPGEN:FALSE;");        
        return properties;
    }

    @Override
    void propertyConfiguration() {
        
        //If this is an update of an existing filter - don't let them change the destination route.
        m_myUTM.setEnabled(RIPConstant.IDD_FILTER_DIALOG_DSTRTE.VALUE, !isEditing());
		
        // Exactly one of the subnet-mask and prefix-length fields is shown for IPv4 or IPv6; for
        // any other RIP type both stay hidden.
        m_myUTM.setShown(RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK.VALUE, 
                getRIPType().equals(RIPConstant.IPv4));
        
        m_myUTM.setShown(RIPConstant.IDD_FILTER_DIALOG_PFXLEN.VALUE, 
                getRIPType().equals(RIPConstant.IPv6));        
        
        //Ask UIF to notify when the prefix length and subnet mask fields are completed
        m_myUTM.setNotifyComplete(RIPConstant.IDD_FILTER_DIALOG_PFXLEN.VALUE, true);
        m_myUTM.setNotifyComplete(RIPConstant.IDD_FILTER_DIALOG_SUBNETMASK.VALUE, true);
        
        //The filter type field is always read-only
        m_myUTM.setReadOnly(RIPConstant.IDD_FILTER_DIALOG_TYPE.VALUE,true);

        String sTitle; 
        if (isEditing()) {
        	//if it's an update - we want to display the identifier in the title
        	sTitle =  RIPUtility.getString(RIPConstant.MRI_FILTER_ID_TITLE.VALUE, getContext(),m_backEnd.getIdentifier()); 
        }else {
        	sTitle = RIPUtility.getString(RIPConstant.MRI_FILTER_TITLE.VALUE, getContext());
        }
        m_myUTM.setCaptionText(RIPConstant.PANEL_FILTER.VALUE, sTitle);
        
    }

    public ItemDescriptor[] asRowTable() {
                
        // This compare is exact and case-sensitive. An asterisk identifier leaves the prefix
        // column empty; otherwise IPv4 shows the subnet mask and IPv6 the prefix length, for
        // example "128" for a new IPv6 filter.
        boolean bASTERISK = RIPConstant.ASTERISK.VALUE.equals(m_backEnd.getIdentifier());
        
        boolean bIPv4 = (getRIPType() == RIPConstant.IPv4);
                         
        String sPrefix =   (bASTERISK) ? "" : (bIPv4) ? m_backEnd.getSubnetMask() : m_backEnd.getPrefixLength();
                
        return RIPUtility.buildRow(m_backEnd, 
                                   m_backEnd.getIdentifier(), 
                                   sPrefix,
                                   m_backEnd.getFilterType()
                                   );
        
    } //asRowTable()
 
  
    public void controlPanelEnablement(RIPConstant ... pids){
        
        if ((pids != null) && (m_myUTM != null)){
            return;
        }
    } //controlPanelEnablement()
}
