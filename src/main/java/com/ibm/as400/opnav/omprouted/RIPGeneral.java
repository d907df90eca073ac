/*
 * Holds the general RIP settings for IPv4 and IPv6 side by side: for each family a condition, an
 * accept-default flag, a cost and five send flags, plus one auto-start flag. initialize resets
 * these to defaults, and getRIPCmd formats them into a single change command. The reflection
 * helpers read and write fields through Field objects. The identifier and unique id both come only
 * from the RIP type.
 */
package com.ibm.as400.opnav.omprouted;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RIPGeneral extends RIPASObject {
    
	private boolean m_bAutoStart;
	
    /**
     * Conditions start as "" rather than null, so getRIPCmd gets a string even when initialize was
     * never called.
     */
    private String  m_sIPv4Condition = "";
    private boolean m_bIPv4AcceptDefault;
    private int  	m_iIPv4Cost;
    private boolean m_bIPv4SendAll;
    private boolean m_bIPv4SendVIP;
    private boolean m_bIPv4SendDefault;
    private boolean m_bIPv4SendDirect;
    private boolean m_bIPv4SendTriggered;
    private String  m_sIPv6Condition = "";
    private boolean m_bIPv6AcceptDefault;
    private int  	m_iIPv6Cost;
    private boolean m_bIPv6SendAll;
    private boolean m_bIPv6SendVIP;
    private boolean m_bIPv6SendDefault;
    private boolean m_bIPv6SendDirect;
    private boolean m_bIPv6SendTriggered;




    /**
     * Without this call, the booleans default to false and the costs to 0. Here both families get
     * cost 1, accept-default off, all five send flags on and an empty condition.
     */
    public void initialize() {

    	m_bAutoStart = false;
    	
    	m_sIPv4Condition = "";
	    m_bIPv4AcceptDefault = false;
	    m_iIPv4Cost = 1;
	    m_bIPv4SendAll = true;
	    m_bIPv4SendVIP = true;
	    m_bIPv4SendDefault = true;
	    m_bIPv4SendDirect = true;
	    m_bIPv4SendTriggered = true;
	    m_sIPv6Condition = "";
	    m_bIPv6AcceptDefault = false;
	    m_iIPv6Cost = 1;
	    m_bIPv6SendAll = true;
	    m_bIPv6SendVIP = true;
	    m_bIPv6SendDefault = true;
	    m_bIPv6SendDirect = true;
	    m_bIPv6SendTriggered = true;
    }

    public boolean isAutoStart() {
		return m_bAutoStart;
	}

	public void setAutoStart(boolean autoStart) {
		m_bAutoStart = autoStart;
	}
	
	public boolean isIPv4AcceptDefault() {
		return m_bIPv4AcceptDefault;
	}
	
	public void setIPv4AcceptDefault(boolean acceptDefault) {
		m_bIPv4AcceptDefault = acceptDefault;
	}
	
	public boolean isIPv4SendDefault() {
		return m_bIPv4SendDefault;
	}
	
	
	public void setIPv4SendDefault(boolean sendDefault) {
		m_bIPv4SendDefault = sendDefault;
	}
	
	
	public boolean isIPv4SendDirect() {
		return m_bIPv4SendDirect;
	}
	
	public void setIPv4SendDirect(boolean sendDirect) {
		m_bIPv4SendDirect = sendDirect;
	}
	
	public boolean isIPv4SendAll() {
		return m_bIPv4SendAll;
	}
	
	public void setIPv4SendAll(boolean sendAll) {
		m_bIPv4SendAll = sendAll;
	}
	
	public boolean isIPv4SendVIP() {
		return m_bIPv4SendVIP;
	}
	
	public void setIPv4SendVIP(boolean sendVIP) {
		m_bIPv4SendVIP = sendVIP;
	}
	
	public boolean isIPv4SendTriggered() {
		return m_bIPv4SendTriggered;
	}
	
	public void setIPv4SendTriggered(boolean sendTriggered) {
		m_bIPv4SendTriggered = sendTriggered;
	}
	
	public boolean isIPv6AcceptDefault() {
		return m_bIPv6AcceptDefault;
	}
	
	public void setIPv6AcceptDefault(boolean acceptDefault) {
		m_bIPv6AcceptDefault = acceptDefault;
	}
	
	public boolean isIPv6SendDefault() {
		return m_bIPv6SendDefault;
	}
	
	
	public void setIPv6SendDefault(boolean sendDefault) {
		m_bIPv6SendDefault = sendDefault;
	}
	
	
	public boolean isIPv6SendDirect() {
		return m_bIPv6SendDirect;
	}
	
	public void setIPv6SendDirect(boolean sendDirect) {
		m_bIPv6SendDirect = sendDirect;
	}
	
	public boolean isIPv6SendAll() {
		return m_bIPv6SendAll;
	}
	
	public void setIPv6SendAll(boolean sendAll) {
		m_bIPv6SendAll = sendAll;
	}
	
	public boolean isIPv6SendVIP() {
		return m_bIPv6SendVIP;
	}
	
	public void setIPv6SendVIP(boolean sendVIP) {
		m_bIPv6SendVIP = sendVIP;
	}
	
	public boolean isIPv6SendTriggered() {
		return m_bIPv6SendTriggered;
	}
	
	public void setIPv6SendTriggered(boolean sendTriggered) {
		m_bIPv6SendTriggered = sendTriggered;
	}
	
	public int getIPv4Cost() {
		return m_iIPv4Cost;
	}

	public void setIPv4Cost(int cost) {
		m_iIPv4Cost = cost;
	}

	public int getIPv6Cost() {
		return m_iIPv6Cost;
	}

	public void setIPv6Cost(int cost) {
		m_iIPv6Cost = cost;
	}

	public String getIPv4Condition() {
		return m_sIPv4Condition;
	}

	public void setIPv4Condition(String condition) {
		m_sIPv4Condition = condition;
	}

	public String getIPv6Condition() {
		return m_sIPv6Condition;
	}

	public void setIPv6Condition(String condition) {
		m_sIPv6Condition = condition;
	}
	
    /**
     * Builds the nine positional arguments for the CHGRIPA format: auto-start, then per family
     * condition, accept-default, cost and send-only value. The order must match the placeholders.
     * The send flags are passed as All, Default, Direct, VIP, Triggered, which differs from the
     * order the fields are declared.
     */
    public String getRIPCmd() {
    	
    	List<Object> param = Collections.synchronizedList(new ArrayList<Object>());

    	
		param.add(RIPUtility.getBooleanToCmd(m_bAutoStart, getContext()));
		param.add(RIPUtility.getConditionToCmd(m_sIPv4Condition, getContext()));
		param.add(RIPUtility.getBooleanToCmd(m_bIPv4AcceptDefault, getContext()));
		// Autoboxed to Integer for the format, so after initialize this argument is 1.
		param.add(m_iIPv4Cost);
		param.add(RIPUtility.getSndOnlyCmd(m_bIPv4SendAll, m_bIPv4SendDefault, m_bIPv4SendDirect,
				m_bIPv4SendVIP, m_bIPv4SendTriggered));
		param.add(RIPUtility.getConditionToCmd(m_sIPv6Condition, getContext()));
		param.add(RIPUtility.getBooleanToCmd(m_bIPv6AcceptDefault, getContext()));
		param.add(m_iIPv6Cost);
		param.add(RIPUtility.getSndOnlyCmd(m_bIPv6SendAll, m_bIPv6SendDefault, m_bIPv6SendDirect,
				m_bIPv6SendVIP, m_bIPv6SendTriggered));
		
		// String.format ignores extra arguments and throws MissingFormatArgumentException if the
		// format has more placeholders than the nine supplied.
		return(String.format(RIPConstant.CHGRIPA.VALUE, param.toArray(new Object[param.size()])));
    }

    public void setDeclaredField(Field field, Object value)
    		throws IllegalArgumentException,
					SecurityException,
					IllegalAccessException,
					NoSuchFieldException 
			{
				// Looks the field up by name on the runtime class, so a Field from another class
				// with the same name still works. A name not declared directly on that class
				// throws NoSuchFieldException, and a primitive field needs a matching boxed value.
				getClass().getDeclaredField(field.getName()).set(this, value);
			}   
    
    public Object getDeclaredField(Field field)
		throws IllegalArgumentException,
		IllegalAccessException 
	{
		// Reads the given Field on this object; primitive fields come back boxed, for example an
		// Integer for a cost.
		return(field.get(this));
	}
    
    public String getUniqueId() {
    	
    	// Equal to getIdentifier: the RIP type's string form followed by "_RIPGeneral", so two
    	// objects of the same type share one id.
    	return(getRIPType() + "_RIPGeneral");
    }
    
    public String getIdentifier() {
    	
    	return(getRIPType() + "_RIPGeneral");
    }
    
    /**
     * Ignores its argument, since the identifier is always derived from the RIP type.
     */
    public void setIdentifier(String identifer) {
    	
    }
    
}
