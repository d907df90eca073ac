package com.ibm.ccp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the managed AS/400 system: its TCP/IP interfaces and its PPP connection profiles,
 * read from a text file with one line each:
 *   interface ADDRESS ALIAS TYPE VERSION      (VERSION 4 or 6; TYPE as the panel shows it)
 *   profile NAME
 * Other lines are passed over.
 */
public class ManagedSystem {

	private List<String[]> m_vInterfaces = new ArrayList<String[]>();
	private Vector<String> m_vProfiles = new Vector<String>();

	public ManagedSystem(Path oFile) throws IOException {
		for (String sLine : Files.readAllLines(oFile)) {
			String[] asWords = sLine.trim().split("\\s+");
			if (asWords[0].equals("interface") && asWords.length == 5) {
				m_vInterfaces.add(Arrays.copyOfRange(asWords, 1, 5));
			} else if (asWords[0].equals("profile") && asWords.length == 2) {
				m_vProfiles.add(asWords[1]);
			}
		}
	}

	/**
	 * Each interface is {address, alias, type, version}.
	 */
	public List<String[]> getInterfaces() {
		return m_vInterfaces;
	}

	/**
	 * The interface of that version whose address or alias name is sId, or null.
	 */
	public String[] getInterface(String sId, int iVersion) {
		for (String[] asInterface : m_vInterfaces) {
			if (asInterface[3].equals(Integer.toString(iVersion))
					&& (asInterface[0].equalsIgnoreCase(sId) || asInterface[1].equalsIgnoreCase(sId))) {
				return asInterface;
			}
		}
		return null;
	}

	public Vector<String> getProfiles() {
		return new Vector<String>(m_vProfiles);
	}
}
