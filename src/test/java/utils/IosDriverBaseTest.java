/*
 * Checks IosDriverBase against an AppiumStandIn server on port 4723, with "IosRealDevice1" as the
 * session that all tests share. The "agreeSwitch" element flips its value between "1" and "0" on
 * each click or tap, so a test checks one action by reading that value through switchValue.
 * Recorded back presses and gestures stay on the server across tests, so a test snapshots the
 * count or clears the list before using it.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import java.util.List;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import appium.AppiumStandIn;
import io.appium.java_client.ios.IOSDriver;

/**
 * Runs IosDriverBase, as a user's test extends it, against the Appium stand-in of stubs/ with
 * the iOS entries of capabilities.json (App/ios.xml, a 390 x 844 window).
 */
public class IosDriverBaseTest extends IosDriverBase {

	AppiumStandIn standIn;

	@BeforeClass
	public void startSession() throws Exception {
		standIn = new AppiumStandIn(4723);
		standIn.start();
		Setup("IosRealDevice1");
	}

	@AfterClass(alwaysRun = true)
	public void stopSession() {
		tearDown();
		standIn.stop();
	}

	/**
	 * Reads the switch state from the "value" attribute: "1" for on and "0" for off.
	 */
	String switchValue() {
		return getAttributeFromElement("agreeSwitch", IosElementType.Id, "value");
	}

	@Test
	public void launchesByEachDeviceName() throws Exception {
		// Setup and tearDown below replace and end the thread's driver. The class session is kept
		// here and put back into threadLocalDriver afterwards, so the remaining tests still have
		// it.
		IOSDriver main = getDriver();
		// Each name must open a session that shows the app's "Ready" text before it is torn down
		// again.
		for (String device : new String[] { "IosPcloudy1", "IosEmulatorDevice2" }) {
			Setup(device);
			assertNotNull(getDriver(), device);
			assertEquals(getTextFromElement("statusText", IosElementType.Id), "Ready", device);
			tearDown();
		}
		// a BrowserStack name sends no capabilities from the file, so no app is opened
		Setup("Browserstack1");
		assertNotNull(getDriver());
		assertFalse(verifiedElementDisplayed("statusText", IosElementType.Id));
		tearDown();
		threadLocalDriver.set(main);

		// getSessionId takes the part of the thread name after the prefix, so "Worker-3" gives
		// "3"; the original name is restored after the check.
		String thread = Thread.currentThread().getName();
		Thread.currentThread().setName("Worker-3");
		assertEquals(getSessionId("Worker-"), "3");
		Thread.currentThread().setName(thread);
	}

	@Test
	public void actsOnElementsOverLocatorTypes() {
		// Cleared first, since an earlier test may have typed into the shared session's field.
		assertTrue(clearTextField("nameField", IosElementType.Id));
		assertTrue(sendTextToAnElement("nameField", "ann", IosElementType.Id));
		assertEquals(getTextFromElement("nameField", IosElementType.AccessibilityId), "ann");
		assertTrue(clearTextField("XCUIElementTypeTextField", IosElementType.ClassName));
		assertTrue(sendTextToAnElement("**/XCUIElementTypeTextField[`name == 'nameField'`]", "bob",
				IosElementType.IosClassChain));
		assertEquals(getTextFromElement("type == 'XCUIElementTypeTextField' AND name == \"nameField\"",
				IosElementType.IosNsPredicateString), "bob");
		assertEquals(getAttributeFromElement("//XCUIElementTypeTextField", IosElementType.Xpath, "value"), "bob");
		assertEquals(getTextFromElement("statusText", IosElementType.Id), "Ready");

		// From here every click, tap and script click toggles the switch, so the expected values
		// alternate between "1" and "0".
		assertTrue(clickAnElement("agreeSwitch", IosElementType.Id));
		assertEquals(switchValue(), "1");
		assertTrue(clickAnElementWithoutException("//XCUIElementTypeSwitch", IosElementType.Xpath));
		assertEquals(switchValue(), "0");
		// A missing element gives false from this variant.
		assertFalse(clickAnElementWithoutException("missing", IosElementType.Id));
		assertTrue(TapAnElement("agreeSwitch", IosElementType.AccessibilityId));
		assertEquals(switchValue(), "1");
		assertTrue(javaScriptClickAnElement("agreeSwitch", IosElementType.Id));
		assertEquals(switchValue(), "0");
		assertTrue(javaScriptClickAnElement("**/XCUIElementTypeSwitch[1]", IosElementType.IosClassChain));
		assertEquals(switchValue(), "1");
		assertTrue(javaScriptClickAnElement("agreeSwitch", IosElementType.AccessibilityId));
		assertEquals(switchValue(), "0");
		// on iOS, Text is the label and ResourceId the name (accessibility identifier)
		assertTrue(javaScriptClickAnElement("agreeSwitch", IosElementType.ResourceId));
		assertEquals(switchValue(), "1");
		assertTrue(javaScriptClickAnElement("Agree", IosElementType.Text));
		assertEquals(switchValue(), "0");
		assertTrue(clickAnElement("Agree", IosElementType.Text));
		assertEquals(switchValue(), "1");
		assertEquals(getTextFromElement("statusText", IosElementType.ResourceId), "Ready");
		assertTrue(isElementDisplayed("Submit", IosElementType.Text));

		assertTrue(isElementDisplayed("submitButton", IosElementType.Id));
		assertFalse(isElementDisplayed("hintText", IosElementType.Id));
		assertTrue(isElementEnabled("label == 'Submit'", IosElementType.IosNsPredicateString));
		assertFalse(isElementEnabled("sendButton", IosElementType.Id));
		assertTrue(IsElementSelected("**/XCUIElementTypeButton[-1]", IosElementType.IosClassChain));
		assertFalse(IsElementSelected("submitButton", IosElementType.Id));
		assertTrue(verifiedElementDisplayed("XCUIElementTypeStaticText", IosElementType.ClassName));
		assertFalse(verifiedElementDisplayed("missing", IosElementType.Id));
		// a predicate the server cannot parse gives null
		assertNull(getTextFromElement("name LIKE 'x'", IosElementType.IosNsPredicateString));
	}

	@Test
	public void waitsAndGoesBack() {
		assertTrue(waitForElement("statusText", IosElementType.Id));
		assertTrue(waitForClickElement("**/XCUIElementTypeButton[`label == \"Submit\"`]", IosElementType.IosClassChain));
		// Snapshot taken because presses from earlier tests stay counted on the server.
		int backs = standIn.backPresses;
		assertTrue(navigateToBack());
		assertEquals(standIn.backPresses, backs + 1);
	}

	@Test
	public void performsGesturesAtComputedPoints() throws Exception {
		standIn.gestures.clear();
		String before = switchValue();
		// Two toggles leave the switch where it was, so the value must match the one read before.
		assertTrue(doubleClickAnElement("agreeSwitch", IosElementType.Id));
		assertEquals(switchValue(), before);
		assertTrue(longPressWithElement("submitButton", IosElementType.Id));
		// Three taps start at 100,200 and move 50 on each axis per tap, giving the 100,200,
		// 150,250 and 200,300 recorded below.
		assertTrue(threeTapWithElements(100, 200, 50));
		assertTrue(dragAndDropWithElements("source", "target", IosElementType.Id));
		// Points are fractions of the 390 x 844 window with the fraction part dropped: 0.7 × 844 =
		// 590.8 gives 590, and 0.05 × 390 = 19.5 gives 19.
		swipe("UP");
		swipe("DOWN");
		swipe("RIGHT");
		swipe("LEFT");
		// scrollLeftWithValue records the same drag as swipe("LEFT"), from 19,422 to 351,422.
		scrollLeftWithValue();
		// the window is 390 x 844: UP and DOWN run between 30% and 70% of the height at mid
		// width, RIGHT and LEFT between 90% and 5% of the width at mid height
		assertEquals(standIn.gestures, List.of("double tap 20,220", "long press 20,160", "3 taps 100,200 150,250 200,300",
				"drag 20,400 -> 220,400", "drag 195,253 -> 195,590", "drag 195,590 -> 195,253", "drag 351,422 -> 19,422",
				"drag 19,422 -> 351,422", "drag 19,422 -> 351,422"));
	}

	@Test
	public void takesScreenshots() throws Exception {
		// Same screenshot checks as the Android and web tests, with this class name as the file
		// prefix.
		WebDriverBaseTest.assertScreenshots(getScreenShotBase64(), () -> getScreenShotPath("IosDriverBaseTest"),
				"IosDriverBaseTest");
	}
}
