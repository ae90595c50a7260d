/*
 * Runs one HTTP request on its own thread, turns the XML reply into a list of objects of a given
 * class, and posts that list to a Handler. The constructor builds the query string and final URL.
 * run then connects, sends a POST body when asked, and walks the reply with a pull parser: it
 * creates an object at each body tag and fills it through setters named after the result tags.
 * Calling interrupt() drops the handler, so a result that arrives later is not delivered.
 */
package kr.co.pelnobex.leadership.util;

import android.os.Handler;
import android.os.Message;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser extends Thread {

	int index;
	Handler handler;

	Class result;
	String[] tag;
	String indexTag;
	String url,encoding;
	String parameter;
	boolean is_post;
	int connectTimeOut;
	
	public XmlParser(int index, Handler handler,String url, Map<String, String> parameter,String[] resulttag,String bodytag,  String encoding, Class returnClass,boolean is_post,int connectTimeOut) {
		this.index = index;
		this.handler = handler;
		this.encoding = encoding;
		indexTag = bodytag;
		this.tag = resulttag;
		this.result = returnClass;
		this.is_post = is_post;
		this.connectTimeOut = connectTimeOut;
		
		// Pairs are joined as key=value with & between them, in the map's iteration order and as
		// given, e.g. {id=7, lang=en} can give "id=7&lang=en". A null map leaves parameter null,
		// so no query or body is sent.
		if(parameter != null) {
			StringBuffer buffer = new StringBuffer();
			Set<String> keys = parameter.keySet();
			Iterator<String> iterator = keys.iterator();
			String key;
			boolean isFirst = true;
			while(iterator.hasNext()) {
				key = iterator.next();
				buffer.append((isFirst ? key + "="+parameter.get(key) : "&"+key + "="+parameter.get(key)));
				isFirst = false;
			}
			this.parameter = buffer.toString(); 
		}
		this.url = url;
		if(!is_post && this.parameter != null) {
			this.url = url + "?" + this.parameter;
		}
	}

	public void run() {
		HttpURLConnection conn = null;
		PrintWriter pw = null;
		OutputStreamWriter osw = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeOut);
			conn.setReadTimeout(10000);
			conn.setUseCaches(false);
			if(is_post) {
				conn.setRequestMethod("POST");
			}
			if(is_post && parameter != null) {
				conn.setDoOutput(true);
				osw = new OutputStreamWriter(conn.getOutputStream(),encoding);
				pw = new PrintWriter(osw);
				pw.write(parameter);
				pw.flush();
			}
			// Sends the request and waits for the status. The code is not checked, so an error
			// reply is parsed like any other, or fails at getInputStream and goes to the error
			// path.
			conn.getResponseCode();

            boolean is_TEXT = false;
            int TAG_SIZE = tag.length;
            ArrayList returnData = new ArrayList(); 
            Object item = null;
            StringBuilder sb = null;
            String s_tag;
            Class[] paramTypes = new Class[] {String.class};
		    Object[] args = null;
            
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(conn.getInputStream(),encoding);
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG :
					s_tag = xpp.getName();
					// A body tag starts a new item, built by reflection with the no-argument
					// constructor. A missing or inaccessible constructor sends control to the
					// error path.
					if(indexTag.equals(s_tag)) {
						item = result.newInstance();
						args = new Object[1];
					} else {
						for(int i=0;i<TAG_SIZE;i++) {
							if(s_tag.equals(tag[i])) {
								sb = new StringBuilder();
								is_TEXT = true;
								break;
							}
						}
					}
					break;
				case XmlPullParser.TEXT :
					if(is_TEXT) {
						String text = xpp.getText();
						sb.append(text);
					}
					break;
				case XmlPullParser.END_TAG : 
            		s_tag = xpp.getName();
            		// The setter is found with getDeclaredMethod, so it must be declared on the
            		// result class itself, take one String and be accessible. An empty element
            		// passes an empty string. A result tag outside any body tag leaves args null,
            		// which also ends in the error path.
            		if(is_TEXT) {
            			String val = sb.toString(); 
            			args[0] = (val.length()>0) ? val : "";
            			is_TEXT = false;
            			// calls the matching setter, e.g. <name> -> setName(String)
            			Method method = result.getDeclaredMethod("set"+StringFirstUpper(s_tag), paramTypes);
            			method.invoke(item,args);
            		} else if(indexTag.equals(s_tag)) {
            			if(item != null) {
            				returnData.add(item);
            			}
            			item = null;
            			args = null;
            		}
					break;
				}
				eventType = xpp.next();
			}
			
			Message msg = new Message();
			// On success, what carries the caller's index and obj carries the list. On failure,
			// what is -1 and obj is the exception message, so callers should not use -1 as an
			// index.
			msg.what = index;
			msg.obj = returnData;
			if(handler != null) {
				handler.sendMessage(msg); 
			}
		} catch(Exception e) {
			e.printStackTrace();
			
			Message msg = new Message();
			msg.what = -1;
			msg.obj = e.getMessage();
			// Read once, since interrupt() may clear the field between the check and the send.
			Handler h = handler;
			if(h != null) {
				h.sendMessage(msg); 
			}
			
		} finally {
			if(osw!= null) try{osw.close();}catch(Exception e){}
			if(pw!= null) try{pw.close();}catch(Exception e){}
			if(conn != null) conn.disconnect();
		}
	}
	
	private static String StringFirstUpper(String data) {
		// Upper-cases only the first character, e.g. "name" becomes "Name"; an empty string
		// throws.
		String trans = data.substring(0,1);
		trans = trans.toUpperCase();
		return trans + data.substring(1); 
	}
	
	public void interrupt() {
		handler = null;
		super.interrupt();
	}
}
