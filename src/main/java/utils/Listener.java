/*
 * Mirrors each TestNG test's lifecycle into an Extent report, the console and log4j. onTestStart
 * creates a report entry for the test and stores it in a per-thread slot. The later outcome
 * callbacks write pass, fail or skip into that entry and bump static counters. On failure, the
 * screenshot comes from the first of three driver holders that has a driver. onFinish flushes the
 * report when a test context ends. reportLog and reportLogFailed write to the current thread's
 * entry, so they depend on onTestStart having run on that thread.
 */
package utils;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.Status;

import org.apache.log4j.Logger;
import org.testng.ITestContext;
import org.testng.ITestListener;
import org.testng.ITestResult;
import org.testng.Reporter;

public class Listener implements ITestListener {

	private static Logger log = Logger.getLogger(Listener.class);

	/**
	 * Every callback creates its entries on this report object, and onFinish flushes it.
	 */
	ExtentReports extent = ExtentManager.getInstance();

	/**
	 * One ExtentTest per thread, so parallel tests each log into their own report entry; it is set
	 * in onTestStart (or onTestSkipped, for a test that never started) and read by every other
	 * callback.
	 */
	public static ThreadLocal<ExtentTest> test = new ThreadLocal<ExtentTest>();

	
	/**
	 * Running totals for the run; they are static, so all Listener instances share them, and they
	 * are bumped only in the outcome callbacks.
	 */
	public static int Testcase_passed = 0;
	public static int Testcase_failed = 0;
	public static int Testcase_skipped = 0;

	/**
	 * Static driver holders that onTestFailure checks for a screenshot, in the order Appium, then
	 * iOS, then web.
	 */
	public static WebDriverBase webDB = new WebDriverBase();
	public static AppiumDriverBase appiumDB = new AppiumDriverBase();
	public static IosDriverBase iosDB = new IosDriverBase();

	@Override
	public synchronized void onStart(ITestContext context) {
		
		System.out.println("Extent Report started!");
	}

	@Override
	public synchronized void onFinish(ITestContext context) {
		
		System.out.println("Extent Report ends!");
		// Writes everything logged so far to the report output; it runs once per test context, so
		// a suite with several contexts flushes several times.
		extent.flush();
		
	}

	@Override
	public synchronized void onTestStart(ITestResult result) {
		// Publishes the running method's name through a static ExtentManager field, which holds
		// whichever test started most recently.
		ExtentManager.TestcasesName = result.getMethod().getMethodName();
		System.out.println(result.getMethod().getMethodName() + " started!");
		log.info(result.getMethod().getMethodName() + " started!");
		// The entry must be set before the test body runs, because reportLog and
		// ReportLoger.logging read it from this thread.
		ExtentTest extentTest = extent.createTest(result.getMethod().getMethodName());
		test.set(extentTest);
		
	}

	@Override
	public synchronized void onTestSuccess(ITestResult result) {
		 
		Testcase_passed++;
		System.out.println(result.getMethod().getMethodName() + " passed!");
		log.info(result.getMethod().getMethodName() + " passed!");
		test.get().log(Status.PASS, result.getMethod().getMethodName() + " passed!");

		String methodName = result.getMethod().getMethodName();
		log.info("methodName " + methodName);

	
	}

	@Override
	public synchronized void onTestFailure(ITestResult result) {
		
		Testcase_failed++;
		log.info(result.getMethod().getMethodName() + " failed!");
		System.out.println(result.getMethod().getMethodName() + " failed!");
		test.get().log(Status.FAIL, result.getMethod().getMethodName() + " failed!");
		// Passing the throwable adds the exception and its stack trace to the entry.
		test.get().fail(result.getThrowable());
		try {
			// Attach a screenshot from the first driver that is running
			if (appiumDB.getDriver() != null) {
				test.get().addScreenCaptureFromBase64String(appiumDB.getScreenShotBase64(), result.getMethod().getMethodName());

			} else if (iosDB.getDriver() != null) {
				test.get().addScreenCaptureFromBase64String(iosDB.getScreenShotBase64(), result.getMethod().getMethodName());

			} else if (webDB.getDriver() != null) {
				test.get().addScreenCaptureFromBase64String(webDB.getScreenShotBase64(), result.getMethod().getMethodName());

			}

		} catch (Exception e) {

			// A capture error is printed and swallowed, so the failure entry already written still
			// stands.
			System.out.println(e);
		}

	}

	@Override
	public synchronized void onTestSkipped(ITestResult result) {
		Testcase_skipped++;
		System.out.println(result.getMethod().getMethodName() + " skipped!");
		// A test skipped before it started, as when its data provider fails, has no entry of its
		// own yet: the thread holds none, or the previous test's.
		if (test.get() == null || !test.get().getModel().getName().equals(result.getMethod().getMethodName())) {
			test.set(extent.createTest(result.getMethod().getMethodName()));
		}
		// Passing the throwable records the skip's cause in the entry.
		test.get().skip(result.getThrowable());
		test.get().log(Status.SKIP, result.getMethod().getMethodName() + " skipped!");

	}

	@Override
	public void onTestFailedButWithinSuccessPercentage(ITestResult result) {
		// Only prints; no counter or report entry is touched for this outcome.
		System.out.println("onTestFailedButWithinSuccessPercentage" + " for " + result.getMethod().getMethodName());

	}
	
	/**
	 * Reporter.log also adds the message to TestNG's own report output.
	 */
	public void reportLog(String message) {
		test.get().log(Status.INFO, message);
		System.out.println(message);
		Reporter.log(message);
	}
	
	public void reportLogFailed(String message) {
		test.get().log(Status.FAIL, message);
		System.out.println(message);
		Reporter.log(message);
	}
	
	

}
