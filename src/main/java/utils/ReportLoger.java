/*
 * Sends a message, tagged with a level name, to log4j and, in logging, also to the current test's
 * Extent entry held in Listener.test. The constructor configures log4j from log4j.properties in
 * the working directory when that file exists. Both methods recheck that file on every call and,
 * if it is absent, only print the message to standard output. Level names are matched without
 * regard to case.
 */
package utils;

import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.Status;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ReportLoger {
	protected Logger log;
	ExtentTest test;
	static String log4jConfPath;

	/**
	 * The path is static and reset by each construction, so all instances share it; the logger is
	 * named after the concrete subclass.
	 */
	public ReportLoger() {
		log4jConfPath = System.getProperty("user.dir") + File.separator + "log4j.properties";

		if (new File(log4jConfPath).exists()) {
			PropertyConfigurator.configure(log4jConfPath);
		}
		log = Logger.getLogger(this.getClass());

	}
	/**
	 * In the report, DEBUG is written as INFO, while in log4j PASS and FAIL go out at info level;
	 * an unknown type such as "Error" logs only a debug line and writes nothing to the report.
	 */
	public void logging(String logType, String msg) {
		if (new File(log4jConfPath).exists()) {
			// Needs a test that Listener started on this thread, because the entry comes from its
			// ThreadLocal.
			test = Listener.test.get();
		
			if (logType.equalsIgnoreCase("Info")) {
				log.info(msg);
				test.log(Status.INFO, msg);

			} else if (logType.equalsIgnoreCase("WARN")) {
				log.warn(msg);
				test.log(Status.WARNING, msg);

			} else if (logType.equalsIgnoreCase("DEBUG")) {
				log.debug(msg);
				test.log(Status.INFO, msg);
			} else if (logType.equalsIgnoreCase("PASS")) {
				log.info(msg);
				test.log(Status.PASS, msg);

			}

			else if (logType.equalsIgnoreCase("FAIL")) {
				log.info(msg);
				test.log(Status.FAIL, msg);

			}

			else {
				log.debug("Invalid Log Type : " + logType);
			}
		} else {
			System.out.println(msg);
		}

	}

	/**
	 * Same routing as logging, but to log4j only; nothing is written to the Extent entry.
	 */
	public void logging1(String logType, String msg) {
		if (new File(log4jConfPath).exists()) {
			test = Listener.test.get();

			if (logType.equalsIgnoreCase("Info")) {
				log.info(msg);

			} else if (logType.equalsIgnoreCase("WARN")) {
				log.warn(msg);

			} else if (logType.equalsIgnoreCase("DEBUG")) {
				log.debug(msg);
			}

			else if (logType.equalsIgnoreCase("PASS")) {
				log.info(msg);
			}

			else if (logType.equalsIgnoreCase("FAIL")) {
				log.info(msg);
			}

			else {
				log.debug("Invalid Log Type : " + logType);
			}
		} else {
			System.out.println(msg);
		}

	}

}
