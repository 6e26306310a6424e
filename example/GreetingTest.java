/*
 * Opens a local HTML page in headless Chrome through WebDriverBase, types a name, presses the
 * greet button and checks the greeting text. The browser is set up once before the class's tests
 * and torn down after them.
 */
package example;

import java.io.File;

import org.testng.Assert;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import utils.ReportLoger;
import utils.RetryAnalyzer;
import utils.WebDriverBase;

public class GreetingTest extends WebDriverBase {

	ReportLoger logger = new ReportLoger();

	@BeforeClass
	public void openBrowser() throws Exception {
		Setup("chrome headless");
	}

	@Test(retryAnalyzer = RetryAnalyzer.class)
	public void greetsByName() {
		// The relative path resolves against the working directory, and toURI turns it into a
		// file: URL the browser can load.
		enterURL(new File("example/example.html").toURI().toString());
		sendTextToAnElement("name", "Ann", ElementType.Id);
		clickAnElement("greet", ElementType.Id);
		String greeting = getTextFromElement("greeting", ElementType.Id);
		logger.logging("INFO", "Page says: " + greeting);
		Assert.assertEquals(greeting, "Hello, Ann");
	}

	@AfterClass
	public void closeBrowser() {
		tearDown();
	}
}
