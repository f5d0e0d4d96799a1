/*
 * Sends mail through MailSender's two entry points to a GreenMail SMTP server started on a free
 * port. The test then reads each recipient's inbox to check the subject, sender, To header and
 * body.
 */
package com.renlaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Sends mail through MailSender to a GreenMail SMTP server on localhost.
 */
public class MailSenderTest {

	@Test(timeout = 30000)
	public void mailToTwoRecipientsArrivesForBoth() throws Exception {
		// A dynamic port keeps the test from clashing with anything already listening on a fixed
		// port.
		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		try {
			// sendEmail takes only the server's host name, but uses Session.getDefaultInstance, which keeps
			// the first default Session of the JVM: making that one first gives it the server's port.
			Properties props = new Properties();
			props.put("mail.smtp.host", "localhost");
			props.put("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
			Session.getDefaultInstance(props, null);
			String[] to = {"Ann <ann@localhost>", "bob@localhost"};
			MailSender.sendEmail("localhost", "Minutes", to, "Carl <carl@localhost>", "See you at ten.");
			// This call receives its own Session built from props, so it reaches the test server
			// directly.
			MailSender.sendEmailWithSession(Session.getInstance(props), "localhost", "Agenda",
					new String[] {"bob@localhost"}, "carl@localhost", "Bring the draft.");
			// Three deliveries are expected: one each for Ann and Bob from the first mail, and a
			// second one for Bob.
			assertTrue(server.waitForIncomingEmail(10000, 3));
			for (String address : new String[] {"ann@localhost", "bob@localhost"}) {
				MimeMessage message = server.getManagers().getImapHostManager()
						.getInbox(server.getUserManager().getUserByEmail(address)).getMessages().get(0).getMimeMessage();
				assertEquals("Minutes", message.getSubject());
				assertEquals("Carl <carl@localhost>", message.getFrom()[0].toString());
				// Both addresses must appear in the To header, display name included, in the order
				// given.
				assertEquals(Arrays.toString(to), Arrays.toString(message.getRecipients(Message.RecipientType.TO)));
				assertEquals("See you at ten.", message.getContent().toString().trim());
			}
			// Bob's message at index 1 is the later send, the one with the agenda.
			MimeMessage agenda = server.getManagers().getImapHostManager()
					.getInbox(server.getUserManager().getUserByEmail("bob@localhost")).getMessages().get(1).getMimeMessage();
			assertEquals("Agenda: Bring the draft.", agenda.getSubject() + ": " + agenda.getContent().toString().trim());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}
}
