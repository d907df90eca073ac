package com.ibm.ccp;

import com.ibm.as400.opnav.omprouted.RIPConstant;
import com.ibm.as400.opnav.omprouted.RIPFilter;
import com.ibm.as400.opnav.omprouted.RIPFilterBean;
import com.ibm.as400.opnav.omprouted.RIPGeneral;
import com.ibm.as400.opnav.omprouted.RIPInterface;
import com.ibm.as400.opnav.ospf.OSPFFileConfiguration;
import com.ibm.as400.opnav.tcpipservers.OSPFAS400SystemToolkit;
import com.ibm.as400.opnav.tcpipservers.OSPFInterface_DB;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the console host program that loads the plug-in: it does the host's part and no
 * more. Given the managed system's file and the routing server's configuration file, it prints
 * the configured OSPF interfaces, opens the OSPF interface panel for a new IPv4 interface and the
 * RIP filter dialog, fills and OKs them as a user would, and prints the commands they give.
 */
public class ConsoleHost {

	public static void main(String[] args) throws Exception {
		ManagedSystem oSystem = new ManagedSystem(Paths.get(args[0]));
		ICciContext ctx = new ICciContext(Locale.getDefault(), oSystem);
		OSPFAS400SystemToolkit oToolkit = new OSPFAS400SystemToolkit(oSystem, ctx,
				new OSPFFileConfiguration(Files.readString(Paths.get(args[1]))));

		System.out.println("Configured OSPF interfaces:");
		for (OSPFInterface_DB oInterface : oToolkit.getInterfaces()) {
			String sRow = "";
			for (ItemDescriptor oCell : oInterface.asRowTable(1)) {
				sRow += " | " + oCell.getTitle();
			}
			System.out.println(sRow.substring(3));
			System.out.println("  " + oInterface.getCmdForAction(3));
		}

		// The new interface takes the first IPv4 address of the system that is not configured yet,
		// else the system's first IPv4 address (the panel refuses it), else an empty address.
		String sAddress = null;
		String sFirstAddress = "";
		for (String[] asInterface : oSystem.getInterfaces()) {
			if (asInterface[3].equals("4")) {
				if (sFirstAddress.isEmpty()) {
					sFirstAddress = asInterface[0];
				}
				if (sAddress == null && oToolkit.validateAddedInterfaces(asInterface[0])) {
					sAddress = asInterface[0];
				}
			}
		}
		if (sAddress == null) {
			sAddress = sFirstAddress;
		}
		System.out.println("\nNew OSPF interface " + sAddress + ", first area of the table:");
		OSPFInterface_DB oBean = new OSPFInterface_DB();
		oBean.setContext(ctx);
		oBean.setSystemObject(oSystem);
		oBean.setToolkit(oToolkit);
		UserTaskManager utm = new UserTaskManager("PS_OSPF_IFCIPV4", null, oBean);
		oBean.setUserTaskManager(utm);
		utm.invoke();
		try {
			oBean.setIPAddressID(sAddress);
			List<ItemDescriptor[]> vAreas = utm.getTableRows("PS_OSPF_IFCIPV4.IDD_AREA_IDS_TABLE");
			if (!vAreas.isEmpty()) {
				utm.setSelectedElementNames("PS_OSPF_IFCIPV4.IDD_AREA_IDS_TABLE", new String[] {vAreas.get(0)[0].getName()});
			}
			oBean.verifyChanges();
			oBean.save();
			for (Map.Entry<String, Object> oState : utm.getStates().entrySet()) {
				System.out.println("  " + oState.getKey() + " = " + oState.getValue());
			}
			System.out.println("  " + oBean.getCmdForAction(1));
		} catch (IllegalUserDataException e) {
			System.out.println("  refused" + (e.getMessage() == null ? "" : ": " + e.getMessage()));
		}

		System.out.println("\nNew RIP interface " + sAddress + " with a filter:");
		RIPInterface oRIPInterface = new RIPInterface();
		oRIPInterface.initialize();
		oRIPInterface.setRIPType(RIPConstant.IPv4);
		oRIPInterface.setContext(ctx);
		oRIPInterface.setInterfaceIdentifier(sAddress);
		RIPFilter oFilter = new RIPFilter(oRIPInterface);
		RIPFilterBean oFilterBean = new RIPFilterBean();
		oFilterBean.setContext(ctx);
		oFilterBean.setBackEnd(oFilter);
		oFilterBean.openDialog();
		try {
			oFilterBean.setDestinationRoute("10.2.0.0");
			oFilterBean.setSubnetMask("255.255.0.0");
			oFilterBean.verifyChanges();
			oFilterBean.save();
			oRIPInterface.addNested(oFilter);
		} catch (IllegalUserDataException e) {
			System.out.println("  refused" + (e.getMessage() == null ? "" : ": " + e.getMessage()));
		}
		System.out.println("  " + oRIPInterface.getRIPCmd());

		System.out.println("\nRIP general attributes:");
		RIPGeneral oGeneral = new RIPGeneral();
		oGeneral.setRIPType(RIPConstant.IPv4);
		oGeneral.setContext(ctx);
		oGeneral.initialize();
		System.out.println("  " + oGeneral.getRIPCmd());
	}
}
