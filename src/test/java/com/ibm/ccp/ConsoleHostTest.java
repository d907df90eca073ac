/*
 * Runs ConsoleHost.main on a system file and a routing configuration file and checks that the
 * printed text holds the expected rows, commands and panel states. start captures what main
 * prints, and assertHas checks that text. The first test runs the samples, then edited copies of
 * them, to show the output follows the input. The second test makes the new OSPF interface one
 * that is already configured and checks that the run still reaches the RIP steps.
 */
package com.ibm.ccp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class ConsoleHostTest {

	static String start(String sSystemFile, String sConfFile) throws Exception {
		ByteArrayOutputStream oOut = new ByteArrayOutputStream();
		PrintStream oOldOut = System.out;
		// System.out is process-wide, so anything else printed during main also lands in the
		// captured text; the finally block restores the old stream even when main throws.
		System.setOut(new PrintStream(oOut, true));
		try {
			ConsoleHost.main(new String[] {sSystemFile, sConfFile});
		} finally {
			System.setOut(oOldOut);
		}
		return oOut.toString();
	}

	static void assertHas(String sOutput, String... asParts) {
		for (String sPart : asParts) {
			// The failure message names the missing part and shows the whole output.
			assertTrue(sPart + " missing from:\n" + sOutput, sOutput.contains(sPart));
		}
	}

	@Test
	public void startPrintsTheCommandsOfTheSamplesAndFollowsTheirChanges() throws Exception {
		String sOutput = start("stubs/sample/system.txt", "stubs/sample/routing.conf");
		assertHas(sOutput, "10.1.1.1 |  | No | Broadcast | 0.0.0.0 | 5 |  | 20 | 40 | 40",
				"CHGOSPFIFC IFC('10.1.2.1') AREA('0.0.0.1')", "NGHRTRL(('10.1.2.2' *YES), ('10.1.2.3' *NO))",
				"CHGOSPFIFC IFC(*PPPCNNPRF) PPPCNNPRF(DIALUP1)", "INSTANCE(3)",
				"PS_OSPF_IFCIPV4.IDD_IFC_ID_GRP shown = true", "ADDOSPFIFC IFC('10.1.3.1') AREA(*BACKBONE)",
				"ADDRIPIFC IFC('10.1.3.1')", "FILTER(('10.2.0.0' *NOSND '255.255.0.0') )",
				"CHGRIPA AUTOSTART(*NO) COND(*ALWAYS)");

		Path oSystem = Files.createTempFile("system", ".txt");
		Path oConf = Files.createTempFile("routing", ".conf");
		Files.writeString(oSystem, Files.readString(Paths.get("stubs/sample/system.txt")).replace("10.1.3.1", "10.1.5.1"));
		Files.writeString(oConf, Files.readString(Paths.get("stubs/sample/routing.conf"))
				.replace("Area_Number=0.0.0.0", "Area_Number=0.0.0.7").replace("No_DR_Neighbor=10.1.2.3",
						"No_DR_Neighbor=10.1.2.3 DR_Neighbor=10.1.2.4"));
		sOutput = start(oSystem.toString(), oConf.toString());
		Files.delete(oSystem);
		Files.delete(oConf);
		assertHas(sOutput, "('10.1.2.3' *NO), ('10.1.2.4' *YES))", "ADDOSPFIFC IFC('10.1.5.1') AREA('0.0.0.7')",
				"ADDRIPIFC IFC('10.1.5.1')");
	}

	@Test
	public void startGoesOnWhenEveryIPv4InterfaceIsConfigured() throws Exception {
		Path oSystem = Files.createTempFile("system", ".txt");
		Files.writeString(oSystem, Files.readString(Paths.get("stubs/sample/system.txt")).replace("10.1.3.1", "10.1.1.1"));
		String sOutput = start(oSystem.toString(), "stubs/sample/routing.conf");
		Files.delete(oSystem);
		// ConsoleHost adds ": message" after "refused" only when the exception has a message, so
		// matching "refused" followed by a line separator requires a refusal without a message.
		assertHas(sOutput, "New OSPF interface 10.1.1.1", "  refused" + System.lineSeparator(), "ADDRIPIFC IFC('10.1.1.1')",
				"CHGRIPA AUTOSTART(*NO)");
	}
}
