package utils;

import org.testng.SkipException;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

/**
 * Inner test classes that ReportingTest runs through a nested TestNG; testng.xml does not list
 * this class, so the outer suite does not run them.
 */
public class ReportingSamples {

	/**
	 * The counter is static so it survives across retried tries. ReportingTest.run sets it to 0
	 * before each run.
	 */
	static int attempts;

	public static class Sample {
		@Test
		public void samplePasses() {
			new ReportLoger().logging("INFO", "info line from ReportLoger");
			new ReportLoger().logging("PASS", "pass line from ReportLoger");
			new Listener().reportLog("info line from Listener");
		}

		@Test
		public void sampleFails() {
			new ReportLoger().logging("FAIL", "fail line from ReportLoger");
			new Listener().reportLogFailed("fail line from Listener");
			// The test logs first and throws last, so the report shows both lines and the cause.
			throw new IllegalStateException("sample failure cause");
		}

		@Test
		public void sampleSkips() {
			throw new SkipException("sample skip cause");
		}
	}

	// its test is skipped without being started, since its data provider fails
	public static class ProviderFails {
		@DataProvider
		public Object[][] data() {
			throw new IllegalStateException("sample provider failure");
		}

		@Test(dataProvider = "data")
		public void skippedByProvider(String value) {
		}
	}

	public static class AlwaysFails {
		@Test(retryAnalyzer = RetryAnalyzer.class)
		public void alwaysFails() {
			attempts++;
			// This never passes, so only the retry limit ends it, after three attempts.
			throw new AssertionError("still failing");
		}
	}

	public static class PassesSecondTime {
		@Test(retryAnalyzer = RetryAnalyzer.class)
		public void passesSecondTime() {
			attempts++;
			// Only the first try fails. The retry passes with attempts at 2.
			if (attempts < 2) {
				throw new AssertionError("first try fails");
			}
		}
	}
}
