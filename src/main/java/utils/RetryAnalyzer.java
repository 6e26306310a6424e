package utils;

import org.testng.IRetryAnalyzer;
import org.testng.ITestResult;

public class RetryAnalyzer implements IRetryAnalyzer {

	/**
	 * The count lives on the analyzer instance, so the limit applies per instance TestNG creates.
	 */
	private int retrycount = 0;
	// a failed test is retried up to maxcount more times
	private static final int maxcount = 2; 

	@Override
	// This function is called every time a test fails.
	public boolean retry(ITestResult result) {
		// With maxcount 2 a test runs at most three times: retries 1 and 2, then false.
		if (retrycount < maxcount)
        {
            System.out.println("Retrying " +result.getName()+" again and the count is "+(retrycount+1));
            retrycount++;
            return true;
        }
        return false;
	}

}
