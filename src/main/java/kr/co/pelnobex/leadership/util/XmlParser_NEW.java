/*
 * Runs one HTTP request on its own thread, parses the XML reply with a pull parser, and hands the
 * result to an Android Handler. The caller builds it with a URL, parameters, a record tag, field
 * tags and a class, then starts the thread, and run() calls POST() or GET() according to is_post.
 * Each record element creates a new instance of the class, and each listed field element's text
 * goes to that instance's set<Name>(String) method, found by reflection. Each finished record is
 * added to a list. On success the message carries the caller's index and the list; on any
 * exception it carries -1 and the exception message.
 */
package kr.co.pelnobex.leadership.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser_NEW extends Thread {
	/**
	 * Used as both the connection timeout and the socket read timeout, in milliseconds as
	 * HttpConnectionParams expects.
	 */
	int connectTimeOut;
	boolean is_post;
	Handler handler;
	/**
	 * Sent back as Message.what on success so one handler can tell several requests apart; errors
	 * use -1, so an index of -1 looks the same as a failure.
	 */
	int index;
	String encoding;
	/**
	 * Name of the element that wraps one record: its start tag creates a new result object, and
	 * its end tag adds that object to the list.
	 */
	String indexTag;
	/**
	 * Names of the field elements whose text is collected; each name needs a matching
	 * set<Name>(String) declared in the result class itself, because getDeclaredMethod does not
	 * search superclasses.
	 */
	String[] tag;
	/**
	 * Instantiated with Class.newInstance, so it needs an accessible no-argument constructor.
	 */
	Class result;
	String url;
	HashMap<String, String> parameter;

	public XmlParser_NEW(int index, Handler handler, String url,
			Map<String, String> parameter, String[] resulttag, String bodytag,
			String encoding, Class return_class, boolean is_post, int TimeOut) {
		this.index = index;
		this.handler = handler;
		this.encoding = encoding;
		indexTag = bodytag;
		tag = resulttag;
		result = return_class;
		this.is_post = is_post;
		this.connectTimeOut = TimeOut;
		this.url = url;
		// A null map becomes an empty one, so GET appends a bare "?" and POST sends an empty form.
		if (parameter == null) {
			this.parameter = new HashMap<String, String>();
		} else {
			this.parameter = (HashMap<String, String>) parameter;
		}

	}

	@Override
	public void run() {
		if (is_post) {
			POST();
		} else {
			GET();
		}
	}

	/**
	 * Upper-cases only the first character to build a setter name, e.g. "dong" gives "Dong" and so
	 * the call setDong(String).
	 */
	private static String StringFirstUpper(String data) {
		String trans = data.substring(0, 1);
		trans = trans.toUpperCase();
		return trans + data.substring(1);
	}

	private void GET() {
		StringBuffer buffer = new StringBuffer();
		Set<String> keySet = parameter.keySet();
		boolean isFirst = true;
		// Keys and values are joined as-is without URL encoding, in HashMap iteration order, e.g.
		// {a=1, b=2} may give "a=1&b=2".
		for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
			String key = it.next();
			String arg;

			if (isFirst) {
				arg = key + "=" + parameter.get(key);
				isFirst = false;
			} else {
				arg = "&" + key + "=" + parameter.get(key);
			}
			buffer.append(arg);
		}
		// The query is appended to the url field itself, not to a local copy.
		url += "?" + buffer.toString();
		HttpClient client = new DefaultHttpClient();

		InputStream instream = null;
		HttpEntity entity = null;
		try {

			HttpParams hcp = client.getParams();
			HttpConnectionParams.setConnectionTimeout(hcp, connectTimeOut);
			HttpConnectionParams.setSoTimeout(hcp, connectTimeOut);
			HttpClientParams.setRedirecting(hcp, true);
			HttpGet httpget = new HttpGet(url);

			// Get 전송
			HttpResponse response = client.execute(httpget);

			// entity 얻기
			entity = response.getEntity();

			// entity의 정보를 InputStream으로 변환
			instream = entity.getContent();
			StringBuilder sb = null;
			// is_TEXT stays true from a listed field's start tag to the next end tag, and sb
			// gathers every TEXT event in between, since the parser may split one text run into
			// several events.
			boolean is_TEXT = false;
			final int TAG_SIZE = tag.length;
			ArrayList returnData = new ArrayList();
			Object o = null;
			Class[] parameters = new Class[1];
			parameters[0] = String.class;
			Object[] params = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(instream, encoding);

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_TAG:// 태그를 만난경우
					String tagname = xpp.getName();// < dong > <- 만남

					// The record tag is checked before the field list, so a name that appears in
					// both is treated as a record.
					if (indexTag.equals(tagname)) {// Data가 시작됨
						o = result.newInstance();
						params = new Object[1];


					} else {// tag 이름 비교
						for (int i = 0; i < TAG_SIZE; i++) {
							if (tagname.equals(tag[i])) {
								sb = new StringBuilder();
								is_TEXT = true;
								break;
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:// 태그가 종료된경우.
					tagname = xpp.getName();// < / dong > <- 만남
					// The setter is picked from the closing tag's name, which for a flat field
					// element is the same element that opened it.
					if (is_TEXT) {
						String val = sb.toString();
						// An element with no text still calls the setter, passing an empty string.
						if (val.length() > 0) {
							params[0] = val;
						} else {
							params[0] = "";
						}
						is_TEXT = false;

						// 태그 이름에 맞는 setter 호출
						Method method = result.getDeclaredMethod("set"
								+ StringFirstUpper(tagname), parameters);
						method.invoke(o, params);
					} else {
						if (indexTag.equals(tagname)) {// Data가 끝남

							// A record end tag with no matching start leaves o null, so nothing is
							// added.
							if (o != null) {
								returnData.add(o);
							}
							o = null;
							params = null;
						}
					}
					break;

				case XmlPullParser.TEXT:
					if (is_TEXT) {
						String text = xpp.getText();
						sb.append(text);
					}
					break;
				}
				eventType = xpp.next();
			}
			// The list is empty, not null, when the reply contains no record elements.
			Message msg = new Message();
			msg.what = index;
			msg.obj = returnData;
			if(handler!=null){handler.sendMessage(msg);}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERROR","1111111");
			Message msg = new Message();
			msg.what = -1;
			msg.obj = e.getMessage();
			// Read once, since interrupt() may clear the field between the check and the send.
			Handler h = handler;
			if(h!=null){h.sendMessage(msg);}
		} finally {
			// A new client is made per request, so its entity, stream and connection manager are
			// all released here whether parsing succeeded or failed.
			if (entity != null)
				try {
					entity.consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (instream != null)
				try {
					instream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Parameters go as a UTF-8 form body, whatever encoding is used to read the reply; the parse
	 * loop below works the same way as in GET().
	 */
	private void POST() {
		ArrayList<NameValuePair> post = new ArrayList<NameValuePair>();
		Set<String> keySet = parameter.keySet();
		for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
			String key = it.next();
			post.add(new BasicNameValuePair(key, parameter.get(key)));
		}
		HttpClient client = new DefaultHttpClient();
		HttpParams param = client.getParams();
		HttpConnectionParams.setConnectionTimeout(param, connectTimeOut);
		HttpConnectionParams.setSoTimeout(param, connectTimeOut);

		HttpEntity reentity = null;
		InputStream is = null;
		try {
			// Unlike GET(), redirect handling is left at the client's default here.
			HttpPost httpPost = new HttpPost(url);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(post,
					"UTF-8");
			httpPost.setEntity(entity);

			// Post 전송
			HttpResponse response = client.execute(httpPost);

			// entity 얻기
			reentity = response.getEntity();

			// entity의 정보를 InputStream으로 변환
			is = reentity.getContent();
			StringBuilder sb = null;
			boolean is_TEXT = false;
			final int TAG_SIZE = tag.length;
			ArrayList returnData = new ArrayList();
			Object o = null;
			Class[] parameters = new Class[1];
			parameters[0] = String.class;
			Object[] params = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(is, encoding);// 인코딩 방식 설정

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_TAG:// 태그를 만난경우
					String tagname = xpp.getName();// < dong > <- 만남

					if (indexTag.equals(tagname)) {// Data가 시작됨
						o = result.newInstance();
						params = new Object[1];


					} else {// tag 이름 비교
						for (int i = 0; i < TAG_SIZE; i++) {
							if (tagname.equals(tag[i])) {
								sb = new StringBuilder();
								is_TEXT = true;
								break;
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:// 태그가 종료된경우.
					tagname = xpp.getName();// < / dong > <- 만남
					if (is_TEXT) {
						String val = sb.toString();
						if (val.length() > 0) {
							params[0] = val;
						} else {
							params[0] = "";
						}
						is_TEXT = false;

						// 태그 이름에 맞는 setter 호출
						Method method = result.getDeclaredMethod("set"
								+ StringFirstUpper(tagname), parameters);
						method.invoke(o, params);
					} else {
						if (indexTag.equals(tagname)) {// Data가 끝남
							if (o != null) {
								returnData.add(o);
							}
							o = null;
							params = null;
						}
					}
					break;

				case XmlPullParser.TEXT:// TEXT인경우
					if (is_TEXT) {
						String text = xpp.getText();
						sb.append(text);
					}
					break;
				}
				eventType = xpp.next();
			}
			Message msg = new Message();
			msg.what = index;
			msg.obj = returnData;
			if(handler!=null){handler.sendMessage(msg);}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = -1;
			msg.obj = e.getMessage();
			// Read once, since interrupt() may clear the field between the check and the send.
			Handler h = handler;
			if(h!=null){h.sendMessage(msg);}
		} finally {
			if (reentity != null)
				try {
					reentity.consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Clearing the handler before interrupting means a request that finishes later sends nothing,
	 * because both send paths check the handler for null.
	 */
	@Override
	public void interrupt() {
		handler = null;
		super.interrupt();
	}
}
