/*
 * Runs classes of ReportingSamples in a nested TestNG with only a Listener registered. It checks
 * the Listener's static pass, fail and skip counters and the Extent report HTML that the run
 * writes. The counters are static and keep growing, so run measures the change over a single run.
 * It also resets the shared attempts counter, so the retry tests count tries from zero.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.testng.TestNG;
import org.testng.annotations.Test;

/**
 * Runs the small suites of ReportingSamples through a nested TestNG with utils.Listener
 * registered, as a user's suite file registers it, and reads the counters and the Extent report
 * it writes.
 */
public class ReportingTest {

	/**
	 * Returns {passed, failed, skipped, attempts}; each counter is the difference from the
	 * snapshot taken before the run, while attempts is read directly because it was reset to zero.
	 */
	static int[] run(Class<?> testClass) {
		ReportingSamples.attempts = 0;
		int[] before = { Listener.Testcase_passed, Listener.Testcase_failed, Listener.Testcase_skipped };
		TestNG testng = new TestNG();
		// Default listeners are off, so the nested run adds no TestNG reports of its own.
		testng.setUseDefaultListeners(false);
		testng.setTestClasses(new Class[] { testClass });
		testng.addListener(new Listener());
		testng.run();
		return new int[] { Listener.Testcase_passed - before[0], Listener.Testcase_failed - before[1],
				Listener.Testcase_skipped - before[2], ReportingSamples.attempts };
	}

	static String report() throws Exception {
		return Files.readString(new File(ExtentManager.fileName).toPath());
	}

	/**
	 * Splits the HTML at each test-item class attribute and finds the piece that names the test.
	 * It captures the status attribute that directly follows the split, so a piece beginning `
	 * status="skip"` gives "skip". Returns null when no piece names the test.
	 */
	static String statusOf(String html, String testName) {
		for (String item : html.split("class=\"test-item\"")) {
			if (item.contains("<p class=\"name\">" + testName + "</p>")) {
				return item.replaceAll("(?s)^\\s*status=\"(\\w+)\".*", "$1");
			}
		}
		return null;
	}

	@Test
	public void listenerCountsAndReportsEachTest() throws Exception {
		assertEquals(run(ReportingSamples.Sample.class), new int[] { 1, 1, 1, 0 });
		assertEquals(run(ReportingSamples.ProviderFails.class), new int[] { 0, 0, 1, 0 });
		String html = report();
		for (String text : new String[] { "samplePasses", "sampleFails", "sampleSkips", "sample failure cause",
				"sample skip cause", "info line from ReportLoger", "pass line from ReportLoger",
				"fail line from ReportLoger", "info line from Listener", "fail line from Listener" }) {
			assertTrue(html.contains(text), text + " missing from the report");
		}
		assertEquals(statusOf(html, "samplePasses"), "pass");
		assertEquals(statusOf(html, "sampleFails"), "fail");
		assertEquals(statusOf(html, "sampleSkips"), "skip");
		assertEquals(statusOf(html, "skippedByProvider"), "skip");
	}

	@Test
	public void retryAnalyzerRunsAFailingTestThreeTimes() throws Exception {
		// TestNG reports the two retried tries as skipped
		assertEquals(run(ReportingSamples.AlwaysFails.class), new int[] { 0, 1, 2, 3 });
	}

	@Test
	public void retryAnalyzerEndsPassedOnASecondTry() throws Exception {
		// The first try fails and is retried, which counts as one skip; the second try passes,
		// making two attempts in all.
		assertEquals(run(ReportingSamples.PassesSecondTime.class), new int[] { 1, 0, 1, 2 });
	}

	@Test
	public void extentManagerCreatesTheReportFolderWithItsParent() throws Exception {
		File testOutput = new File(System.getProperty("user.dir"), "test-output");
		// The folder is deleted first, so createInstance must create both test-output and its
		// ExtentReport subfolder.
		FileUtils.deleteDirectory(testOutput);
		ExtentManager.createInstance().flush();
		assertTrue(new File(testOutput, "ExtentReport" + File.separator + "ExtentReport.html").isFile());
	}
}
