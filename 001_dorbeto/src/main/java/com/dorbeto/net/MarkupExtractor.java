package com.dorbeto.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Base64;

public class MarkupExtractor
{
  private String user;
  private String pass;
  private String address;
  private URL page;
  private boolean useAuthentication = false;
  private String markup;

  /**
   * Get the markup in the page, whether it had authentication or not provided
   *
   * @return or empty if there wasn't any
   */
  public String getMarkup()
  {
    return markup;
  }

  public MarkupExtractor(String address)
  {
    // Only this constructor encodes spaces; the authenticated one uses the address as given.
    address = address.replace(" ", "%20");
    this.address = address;
    useAuthentication = false;
    connect();
  }

  public MarkupExtractor(String address, String username, String password)
  {
    this.address = address;
    this.user = username;
    this.pass = password;
    useAuthentication = true;
    connect();
  }

  private void connect()
  {
    StringBuffer text = new StringBuffer();
    try {
      page = new URL(address);
      // This connection is replaced below before use; headers must be set before connect().
      HttpURLConnection conn = (HttpURLConnection) page.openConnection();

      // check if authentication is required
      if (useAuthentication) {
        // Basic authentication: "user:pass" in base64, from the platform default charset.
        String userPassword = user + ":" + pass;
        String encoding = Base64.getEncoder().encodeToString(userPassword.getBytes());
        conn = (HttpURLConnection) page.openConnection();
        conn.setRequestProperty("Authorization", "Basic " + encoding);
      } else {
        conn = (HttpURLConnection) page.openConnection();
      }

      conn.connect();

      // read text returned by server
      InputStreamReader in = new InputStreamReader((InputStream) conn.getContent());
      BufferedReader buff = new BufferedReader(in);
      String line;
      // Each line gets "\n", so CR LF endings become LF and a final newline is always added. The
      // reader and the stream under it are closed when reading fails too.
      try {
        while ((line = buff.readLine()) != null) {
          text.append(line + "\n");
        }
        markup = text.toString();
      } finally {
        in.close();
        buff.close();
      }
    }
    catch (MalformedURLException e) {
      markup = "";
    }
    catch (IOException ioe) {
      markup = "";
    }
    catch (Exception e) {
      // Other failures, such as getContent() not returning a stream, give "" too.
      e.printStackTrace();
      markup = "";
    }
  }
}
