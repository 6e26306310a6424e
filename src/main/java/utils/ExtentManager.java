/*
 * Builds one shared Extent Spark HTML report for the test run. getInstance creates the report on
 * its first call through createInstance. createInstance detects the operating system, picks a
 * report path under the working directory's test-output/ExtentReport folder, creates that folder
 * if needed, and attaches a configured reporter with environment, user and OS details. The
 * instance, the reporter and the resolved file name are kept in static fields, so later calls
 * return the same report.
 */
package utils;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;
import com.aventstack.extentreports.reporter.configuration.Theme;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.openqa.selenium.Platform;

public class ExtentManager {

	public static String fileName = null;
	private static ExtentReports extent;
	
	//Detect the OS type of the system
	private static String OS = System.getProperty("os.name");
	private static String Username = System.getProperty("user.name");
	
	/**
	 * Formatted once when the class loads, so the report title carries that moment rather than the
	 * time the report is created.
	 */
	public static String timeStamp =new SimpleDateFormat("yyyy.MM.dd .HH.mm.ss").format(new Date());

	private static Platform platform;

	private static String macPath = System.getProperty("user.dir") + "/test-output" + "/ExtentReport";
	private static String windowsPath = System.getProperty("user.dir") + "\\test-output" + "\\ExtentReport";
	public static String reportFileName = "ExtentReport.html";
	private static String macReportFileLoc = macPath + "/" + reportFileName;
	private static String winReportFileLoc = windowsPath + "\\" + reportFileName;
	/**
	 * Read from the env system property, and null when the run sets none.
	 */
	private static String env = System.getProperty("env");
	public static ExtentSparkReporter htmlReporter;
	public static String TestcasesName;

	public static ExtentReports getInstance() {
		if (extent == null) {
			System.out.println("Extend Manager Instance Created!");
			extent = createInstance();
		}
		return extent;
	}

	// Create an extent report instance
	public static ExtentReports createInstance() {
		
		platform = getCurrentPlatform();
		// Resolving the path also creates its folder, so the reporter has a directory to write the
		// file into.
		fileName = getReportFileLocation(platform);
		// The reporter writes to the resolved file, while the report name shown inside it is just
		// ExtentReport.html.
		htmlReporter = new ExtentSparkReporter(fileName);
		htmlReporter.config().setReportName(reportFileName);
		
		// create ExtentReports and attach reporter(s)
		extent = new ExtentReports();
		extent.attachReporter(htmlReporter);
		extent.setSystemInfo("Environment", env);
		extent.setSystemInfo("User Name", Username);
		extent.setSystemInfo("Platform_Name", OS);
		htmlReporter.config().setDocumentTitle(" Automation Extend Report " + timeStamp);
		htmlReporter.config().setTheme(Theme.STANDARD);
		htmlReporter.config().setTimeStampFormat("yyyy-MM-dd HH:mm:ss");
		htmlReporter.config().setEncoding("utf-8");
		return extent;
	}

	// Select the extent report file location based on platform
	private static String getReportFileLocation(Platform platform) {
		String reportFileLocation = null;
		switch (platform) {
		case WINDOWS:
			reportFileLocation = winReportFileLoc;
			createReportPath(windowsPath);
			System.out.println("ExtentReport Path for WINDOWS: " + windowsPath + "\n");
			break;
		case MAC:
			reportFileLocation = macReportFileLoc;
			createReportPath(macPath);
			System.out.println("ExtentReport Path for MAC: " + macPath + "\n");
			break;
		// Linux reuses the forward-slash path built for Mac.
		case LINUX:
			reportFileLocation = macReportFileLoc;
			createReportPath(macPath);
			System.out.println("ExtentReport Path for Linux: " + macPath + "\n");
			break;
		default:
			System.out.println("ExtentReport path has not been set! There is a problem!\n");
			break;
		}

		return reportFileLocation;
	}

	// Create the report path if it does not exist
	private static void createReportPath(String path) {
		File testDirectory = new File(path);
		if (!testDirectory.exists())
		{
			// mkdirs also creates test-output when it does not exist yet.
			if (testDirectory.mkdirs())
			{
				System.out.println("Directory: " + path + " is created!");
			}else
			{
				System.out.println("Failed to create directory: " + path);
			}
		}else
		{
			System.out.println("Directory already exists: " + path);
		}
	}

	// Get current platform
	private static Platform getCurrentPlatform() {
		// The result is cached in the static platform field. An os.name that matches none of the
		// checks leaves it null.
		if (platform == null) {
			String operSys = System.getProperty("os.name").toLowerCase();
			// This check runs first, so any name containing "win" is treated as Windows.
			if (operSys.contains("win"))
			{
				platform = Platform.WINDOWS;
			} else if (operSys.contains("nix") || operSys.contains("nux") || operSys.contains("aix"))
			{
				platform = Platform.LINUX;
			} else if (operSys.contains("mac"))
			{
				platform = Platform.MAC;
			}
		}
		return platform;
	}

}
