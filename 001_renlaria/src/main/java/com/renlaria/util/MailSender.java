package com.renlaria.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Helper class to send an email to an arbitrary list of recipients.
 */
public class MailSender {

    /** Creates new MailSender */
    private MailSender() {
    }

    /**
     * Send an email message using a given mail server to Internet addresses matching
     * the array of String Internet addresses passed in.  An individual Internet address
     * should be formatted as a String holding either a plain address or a display
     * name followed by the address in angle brackets.
     * Any failure while sending is silently ignored.
     *
     * @param mailServer is the hostname or IP address of the mail server.
     * @param subject is the subject line of the email message.
     * @param to is an array of one or more String objects detailing the
     *         Internet addresses to which to send the message.
     * @param from is a String detailing who the message is from, in the
     *        same format as the recipient addresses.
     * @param messageText is a String to use as the body of the message.
     *
     */
    public static synchronized void  sendEmail(String mailServer, String subject, String[] to, String from, String messageText) {
        // Every exception, including a NullPointerException from a null argument, is swallowed, so
        // the caller cannot tell whether the mail was sent.
        try {
            // Get a Session object
            Properties mailProps = new Properties();
            mailProps.put("mail.smtp.host", mailServer);
            // getDefaultInstance caches the first Session created in the JVM, so a different
            // mailServer on a later call may be ignored. This is presumably also why the method is
            // synchronized.
            Session mailSession = Session.getDefaultInstance(mailProps, null);
            // Create a message
            int toCount = to.length;
            InternetAddress[] toAddrs = new InternetAddress[toCount];
            for (int i = 0; i < toCount; i++) {
                // A malformed address throws AddressException, which aborts the whole send; no
                // recipient receives anything.
                toAddrs[i] = new InternetAddress(to[i]);
            }
            InternetAddress fromAddr = new InternetAddress(from);
            Message message = new MimeMessage(mailSession);
            message.setFrom(fromAddr);
            message.setRecipients(Message.RecipientType.TO, toAddrs);
            message.setSubject(subject);
            // Sent as plain text in the platform's default charset handling.
            message.setContent(messageText.toString(), "text/plain");
            // Send the message
            Transport.send(message);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    /**
     * Send an email message using the given mail session to Internet addresses matching
     * the array of String Internet addresses passed in.  An individual Internet address
     * should be formatted as a String holding either a plain address or a display
     * name followed by the address in angle brackets.
     * Any failure while sending is silently ignored.
     *
     * @param mailSession is the mail session used to create the message.
     * @param mailServer is the hostname or IP address of the mail server.
     * @param subject is the subject line of the email message.
     * @param to is an array of one or more String objects detailing the
     *         Internet addresses to which to send the message.
     * @param from is a String detailing who the message is from, in the
     *        same format as the recipient addresses.
     * @param messageText is a String to use as the body of the message.
     *
     */
    public static synchronized void  sendEmailWithSession(Session mailSession, String mailServer, String subject, String[] to, String from, String messageText) {
        try {
            // These properties are never applied; the SMTP host comes from the supplied
            // mailSession, so mailServer has no effect.
            Properties mailProps = new Properties();
            mailProps.put("mail.smtp.host", mailServer);
            // Create a message
            int toCount = to.length;
            InternetAddress[] toAddrs = new InternetAddress[toCount];
            for (int i = 0; i < toCount; i++) {
                toAddrs[i] = new InternetAddress(to[i]);
            }
            InternetAddress fromAddr = new InternetAddress(from);
            Message message = new MimeMessage(mailSession);
            message.setFrom(fromAddr);
            message.setRecipients(Message.RecipientType.TO, toAddrs);
            message.setSubject(subject);
            message.setContent(messageText.toString(), "text/plain");
            // Send the message
            Transport.send(message);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static void main(String[] args) {
        // Manual test entry point with placeholder values; any failure is swallowed silently.
        String mailServer = "fictitious_server";
        String subject = "Test";
        String[] to = new String[] {"fictitious_recipient@fictitious_domain.com"};
        String from = "fictitious_sender@fictitious_domain.com";
        String messageText = "Line 1\nLine 2\nLine 3\n";
        MailSender.sendEmail(mailServer, subject, to, from, messageText);
    }

}
