/*
 * Each constant carries a VALUE: an explicit string, or for the MRI_ constants its own name.
 * Command constants are filled with String.format and concatenated, panel constants name a failing
 * element as panel.element, and the IPv4 and IPv6 constants are compared by identity in the
 * checks.
 */
package com.ibm.as400.opnav.omprouted;

/**
 * The RIP commands, values, panel elements and text keys. The command values are String.format
 * patterns: their placeholders match, in number and order, the arguments RIPGeneral and
 * RIPInterface pass. The parts appended to an interface command start with a blank. An MRI_
 * constant's value is its own name, the key of its text in the RIP texts bundle.
 */
public enum RIPConstant {

	/**
	 * COST and IP6COST are %d, so they need an integer argument; String.format throws
	 * IllegalFormatConversionException when given a string there.
	 */
	CHGRIPA("CHGRIPA AUTOSTART(%s) COND(%s) ACPDFT(%s) COST(%d) SNDONLY(%s) "
			+ "IP6COND(%s) IP6ACPDFT(%s) IP6COST(%d) IP6SNDONLY(%s)"),
	ADDRIPIFC("ADDRIPIFC IFC('%s') RCVRIP(%s) RCVDYNHOST(%s) SNDRIP(%s) SNDONLY(%s) SNDDFTRTE(%s) "
			+ "SNDSTTRTE(%s) SNDHOSTRTE(%s) SNDRVSRTE(%s) INMETRIC(%s) OUTMETRIC(%s)"),
	CHGRIPIFC("CHGRIPIFC IFC('%s') RCVRIP(%s) RCVDYNHOST(%s) SNDRIP(%s) SNDONLY(%s) SNDDFTRTE(%s) "
			+ "SNDSTTRTE(%s) SNDHOSTRTE(%s) SNDRVSRTE(%s) INMETRIC(%s) OUTMETRIC(%s)"),
	RMVRIPIFC("RMVRIPIFC IFC('%s')"),
	// One filter: destination route, type, then the quoted mask or *HOST and the prefix length.
	FILTERPARAM("('%s' %s %s) "),
	FILTERFUNCT(" FILTER(%s)"),
	IFCIPV4(" RCVDYNNET(%s) RCVDYNSUBN(%s) SNDNETRTE(%s) SNDSUBNRTE(%s) RIPV2(%s)"),
	AUTKEY(" AUTKEY('%s')"),
	IFCIPV6(" RCVPFXRTE(%s) SNDPFXRTE(%s) SNDRTRARTE(%s)"),
	NONE(""),
	HOST("HOST"),
	ASTERISK("*"),
	/**
	 * ASTERISK, ASTERISKIPV4 and ASTERISKIPV6 share the value "*" but are distinct constants, so
	 * only an identity check tells them apart.
	 */
	ASTERISKIPV4("*"),
	ASTERISKIPV6("*"),
	IPv4("IPv4"),
	IPv6("IPv6"),

	PANEL_FILTER("IDD_RIP_FILTER_DIALOG"),
	IDD_FILTER_DIALOG_DSTRTE("IDD_RIP_FILTER_DIALOG.IDD_FILTER_DIALOG_DSTRTE"),
	IDD_FILTER_DIALOG_SUBNETMASK("IDD_RIP_FILTER_DIALOG.IDD_FILTER_DIALOG_SUBNETMASK"),
	IDD_FILTER_DIALOG_PFXLEN("IDD_RIP_FILTER_DIALOG.IDD_FILTER_DIALOG_PFXLEN"),
	IDD_FILTER_DIALOG_TYPE("IDD_RIP_FILTER_DIALOG.IDD_FILTER_DIALOG_TYPE"),

	// Texts whose CL value is "*" and the key without "MRI_" (see RIPUtility.getTextToCmd).
	MRI_NOSND,
	MRI_NORCV,
	MRI_ALWAYS,
	MRI_OSPF,
	MRI_NEVER,
	MRI_ANY,
	MRI_RIP1,
	MRI_RIP2,
	MRI_NO,
	MRI_FILTER_TITLE,
	MRI_FILTER_ID_TITLE,
	MRI_FILTER_ALREADY_EXISTS,
	MRI_INVALID_ROUTE,
	MRI_INVALID_SUBNETMASK,
	MRI_INVALID_PREFIXLEN;

	public final String VALUE;

	private RIPConstant(String sValue) {
		VALUE = sValue;
	}

	private RIPConstant() {
		VALUE = name();
	}
}
