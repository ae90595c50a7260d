/*
 * Keeps the app's local SQLite store: version counters, recommended question ids, the user's poll
 * answers, and Korean and English speaker, program and schedule tables. onCreate builds the tables
 * once. The Updata_ methods later replace a whole table from a list of parsed items by dropping
 * it, recreating it and inserting rows in a transaction. Readers return single values, columns or
 * string lists, or build objects by reflection, calling a setter named "set" plus the column name
 * for each value. Each method works on the SQLiteDatabase the caller passes in, and many readers
 * catch errors and return -1, 0, null or an empty result.
 */
package kr.co.pelnobex.leadership.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kr.co.pelnobex.leadership.item.Schedule_Item;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.item.XML_Program_Item;

// DB 매니저
@SuppressLint("NewApi")
public class DBManager extends SQLiteOpenHelper {

	/**
	 * Passes name, factory and version to SQLiteOpenHelper, which calls onCreate only when the
	 * database is first created.
	 */
	public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * Each table is created in its own try, so a failure on one does not stop the rest from being
	 * created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		
		// Three version rows, with ids 0, 1 and 2, start at version 0; get_Version and
		// Update_Version read and write them by id.
		try {
			// 버전 인덱스 설정
			sql = "create table version_code(id INTEGER PRIMARY KEY, version INTEGER);";
			db.execSQL(sql);
			
			sql = "insert into version_code values(0, 0);";
			db.execSQL(sql);
			
			sql = "insert into version_code values(1, 0);";
			db.execSQL(sql);
			
			sql = "insert into version_code values(2, 0);";
			db.execSQL(sql);
		} catch (Exception e) { } // 이미 테이블이 만들어져 있을 경우	
		
		try {
			// Qna 추천 아이디 저장
			sql = "create table qnareommend(qnaid INTEGER);";
			db.execSQL(sql);
		} catch (Exception e) {	}
		
		try {
			// 내 투표 저장
			sql = "create table poll(pollid INTEGER, mypoll INTEGER);";
			db.execSQL(sql);
		} catch (Exception e) {	}
		
		// 저장된 연사 리스트 한국어
		this.Create_Speakers_Table(db, "speakers_ko");
		
		// 저장된 연사 리스트 영어
		this.Create_Speakers_Table(db, "speakers_en");

		// 프로그램 정의 한국어
		this.Create_Program_Table(db, "program_ko");
		
		// 프로그램 정의 영어
		this.Create_Program_Table(db, "program_en");
		
		// 프로그램 스케줄 한국어
		this.Create_Schedule_Table(db, "schedule_ko");
		
		// 프로그램 스케줄 영어
		this.Create_Schedule_Table(db, "schedule_en");
	}
	
	/**
	 * Returns the version stored for id, or -1 when no row matches or the query fails; if several
	 * rows matched, the loop would keep the last one's value.
	 */
	public int  get_Version(SQLiteDatabase db, String id) {
		// 버전 인덱스 
		Cursor c = null;
		int result = -1;
		
		try {
			c = db.rawQuery("SELECT version FROM version_code where id=?;", new String[] { id });
			
			if (c.moveToFirst()) {
				int s = c.getCount();
				int version=0;
				for(int i=0;i<s;i++){
					version = c.getInt(c.getColumnIndex("version"));
					c.moveToNext();
				}
				result = version;
			}
		} catch (Exception e) {}
		
		// 닫기
        if(c!=null)
        	c.close();
		
		return result;
	}
	
	/**
	 * code and where are bound as text; the INTEGER affinity of the version column stores numeric
	 * text such as "3" as the integer 3.
	 */
	public void Update_Version(SQLiteDatabase db, String where, String code) {
		// 버전 인덱스
		String sql = "update version_code set version=? where id=?;";
		db.execSQL(sql, new Object[] { code, where });
	}
	
	/**
	 * qnareommend has no key, so each call adds a row, even for an id already stored.
	 */
	public void Insert_RECOMMEND(SQLiteDatabase db, String recomid) {
		String sql;
		sql = "insert into qnareommend VALUES(?);";
		db.execSQL(sql, new Object[] { recomid });
	}	
	
	/**
	 * poll has no key, so a second insert for the same pollid adds another row; Delete_Poll
	 * removes every row with that id.
	 */
	public void Insert_Poll(SQLiteDatabase db, String pollid, String mypoll) {
		String sql = "insert into poll values(?,?);";
		db.execSQL(sql, new Object[] { pollid, mypoll });
	}
	
	public void Delete_Poll(SQLiteDatabase db, String pollid) {
		String sql = "delete from poll where pollid = ?;";
		db.execSQL(sql, new Object[] { pollid });
	}
	
	/**
	 * Returns mypoll for pollid, read from the first matching row, or 0 when no row matches or the
	 * query fails.
	 */
	public int Select_Poll(SQLiteDatabase db, int pollid) {
		Cursor c = null;
		int s = 0;

		try {
			// 데이터 읽기
			c = db.rawQuery("SELECT mypoll FROM poll where pollid="+pollid+";", null);
			
			// 데이터 값이 있다면
			if (c.moveToFirst()) {
				for(int i=0;i<c.getCount();i++){
					s = c.getInt(c.getColumnIndex("mypoll"));
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// 닫기
        if(c!=null)
        	c.close();

		return s;
	}
	
	/**
	 * Always reads the Korean schedule table; returns null when programid has no row.
	 */
	public String Select_Venue(SQLiteDatabase db, int programid) {
		Cursor c = null;
		String s = null;

		try {
			// 데이터 읽기
			c = db.rawQuery("SELECT venue FROM schedule_ko where programid="+programid+";", null);
			
			// 데이터 값이 있다면
			if (c.moveToFirst()) {
				for(int i=0;i < c.getCount(); i++) {
					s = c.getString(c.getColumnIndex("venue"));
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// 닫기
        if(c!=null)
        	c.close();
		
		return s;
	}
	
	/**
	 * Same lookup as Select_Venue but for the time column, also from schedule_ko only.
	 */
	public String Select_Time(SQLiteDatabase db, int programid) {
		Cursor c = null;
		String s = null;

		try {
			// 데이터 읽기
			c = db.rawQuery("SELECT time FROM schedule_ko where programid="+programid+";", null);
			
			// 데이터 값이 있다면
			if (c.moveToFirst()) {
				for(int i=0;i<c.getCount();i++){
					s = c.getString(c.getColumnIndex("time"));
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// 닫기
        if(c!=null)
        	c.close();

		return s;
	}
	
	/**
	 * Joins param into a column list, e.g. {"title","date"} becomes "title, date", and reads the
	 * row whose id equals programid. Returns the values in param order, or null when no row
	 * matches or on error. param must hold at least one name, or param[param.length-1] throws.
	 */
	public String[] Select_Program_One_Data(SQLiteDatabase db, String[] param, String table, int programid) {
		// 데이터 읽기
		Cursor c = null;
		
		String[] values = null;
		int i;
		
		// 컬럼을 만들자
		String select = new String();
		for(i=0;i<param.length-1;i++) {
			select += param[i] + ", ";
		}
		select += param[param.length-1];
		
		// Select 문 생성
		try {
			c = db.rawQuery("SELECT "+select+" FROM "+table+" where id="+programid+";", null);
			
			// 데이터 값이 있다면
			if (c.moveToFirst())
			{
				values = new String[param.length];
				
				for(i=0;i<c.getCount();i++){
					for(int j=0; j < values.length; j++) {
						values[j] = c.getString(c.getColumnIndex(param[j]));
					}
				}
			}
			// 데이터가 없다면
			else {
				values = null;
			}
		} catch (Exception e) {}
		
		// 닫기
        if(c!=null)
        	c.close();
		
		return values;
	}
	
	/**
	 * where is appended raw after the table name, so it must carry its own WHERE keyword, e.g.
	 * "where id=3", or be empty.
	 */
	public String[] Select_Program_One_Data_where(SQLiteDatabase db, String[] param, String table, String where) {
		// 데이터 읽기
		Cursor c = null;
		
		// Allocated up front and replaced by null when nothing matches; an error after the query
		// leaves it partly filled.
		String[] values = new String[param.length];
		int i;
		
		// 컬럼을 만들자
		String select = new String();
		for(i=0;i<param.length-1;i++) {
			select += param[i] + ", ";
		}
		select += param[param.length-1];
		
		// Select 문 생성
		try {
			c = db.rawQuery("SELECT "+select+" FROM "+table+" "+where+";", null);
			
			// 데이터 값이 있다면
			if (c.moveToFirst()) {
	
				for(i=0;i<c.getCount();i++){
					for(int j=0; j < values.length; j++) {
						// Reading by position j works because the SELECT lists the columns in
						// param order.
						values[j] = c.getString(j);
					}
				}
			}
			// 데이터가 없다면
			else {
				values = null;
			}
		} catch (Exception e) {}
		
		// 닫기
        if(c!=null)
        	c.close();
		
		return values;
	}

	
	/**
	 * Does nothing, so raising the version number leaves existing tables and rows unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Uppercases only the first character to form setter names, e.g. "title" becomes "Title". An
	 * empty string makes substring throw StringIndexOutOfBoundsException.
	 */
	private static String StringFirstUpper(String data) {
        String trans = data.substring(0, 1);
        trans = trans.toUpperCase();
        
        return trans + data.substring(1);
   }
	
	/**
	 * Maps each row to a new instance of c, made with its no-argument constructor, and returns the
	 * instances in row order. For each column it calls the matching set method declared on c
	 * itself, passing a String for text and an int for integer or float columns. A missing setter
	 * or reflection failure is printed and ends the loop, so the list holds the objects built up
	 * to that point.
	 */
	public ArrayList ListRowDataWhere(SQLiteDatabase db, String[] param, Class c, String tablename, String where) {
		// 데이터 읽기
		Cursor cur = null;
		
		// return 리스트
		ArrayList returndata = new ArrayList();
		
		// 컬럼을 만들자
		int i;
		String colum = new String();
		int end;
		for(i=0,end=param.length-1;i<end;i++) {
			colum += param[i] + ",";
		}
		colum += param[end];
		
		// A null where becomes empty, which selects every row.
		if(where == null)
			where = new String();
		
		// Select 문 생성
		try {
			cur = db.rawQuery("SELECT "+colum+" FROM "+tablename+" "+where+";", null);
			
			// 데이터 값이 있다면
			if (cur.moveToFirst())
			{
				for(i=0,end=cur.getCount();i<end;i++){
					// 객체 선언
					Object instance_sys = c.newInstance();

					// 컬럼 개수 가져오기
					int c_index = cur.getColumnCount();

					// 컬럼마다 값을 넣는다.
					for(int j=0;j<c_index;j++) {
						// 셋할 함수 이름 만들기
						String function = cur.getColumnName(j);
						boolean is_insert = true;

						Class[] parameters = new Class[1];
						Object[] params = new Object[1];

						// 그에 해당하는 형태를 지정해 준다.
						switch( cur.getType(j) ) {
						case Cursor.FIELD_TYPE_NULL:

							// NULL columns make no setter call, so the object keeps that field's
							// default.
							is_insert = false;
							break;
						case Cursor.FIELD_TYPE_STRING:
							// Column type String
							parameters[0] = String.class;
							
							String ss = cur.getString(j);
							// The literal text "null" is skipped like a NULL value; the Updata_
							// methods store that text when String.valueOf receives a null field.
							if(ss.equals("null")) {
								is_insert = false;
								break;
							}
							
							params[0] = ss;
							break;
						case Cursor.FIELD_TYPE_INTEGER:
						// Both types go to an int setter via getInt, so a float such as 2.5 is
						// passed as 2.
						case Cursor.FIELD_TYPE_FLOAT:
							// Column type int
							parameters[0] = int.class;
							int result=cur.getInt(j);

							params[0] = result;
							break;
						}

						if(is_insert) {
							// 셋할 함수 이름 만들기
							Method method = c.getDeclaredMethod("set"+StringFirstUpper(function), parameters);

							// 값을 입력한다.
							method.invoke(instance_sys, params);
						}						
					}

					// 넣는다
					returndata.add(instance_sys);

					// 다음
					cur.moveToNext();
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} finally{
			// 닫기
			if(cur!=null)
				cur.close();
		}

		return returndata;
	}
	
	/**
	 * Fills a single object the same way as ListRowDataWhere, but looks columns up by the names in
	 * param. If several rows match, each overwrites the same object, so the last row's values
	 * remain. Unlike the list reader, the text "null" is passed to the setter unchanged.
	 */
	public Object OneRowDataWhere(SQLiteDatabase db, String[] param, Class c, String tablename, String where) {
		// 컬럼을 만들자
		Cursor cur = null;
		int i;
		String colum = new String();
		int end;
		for(i=0,end=param.length-1;i<end;i++) {
			colum += param[i] + ",";
		}
		
		if(where == null)
			where = new String();
		
		Object instance_sys = null;
		
		colum += param[end];
		
		// Select 문 생성
		try {
			cur = db.rawQuery("SELECT "+colum+" FROM "+tablename+" "+where+";", null);
			
			// Created before checking for rows, so when nothing matches the caller gets an object
			// with no setters called; null is returned only if instantiation fails.
			instance_sys = c.newInstance();
			
			// 데이터 값이 있다면
			if (cur.moveToFirst())
			{
				for(i=0,end=cur.getCount();i<end;i++){
					Class[] parameters;
					Object[] params;
					
					for(int j=0;j<param.length;j++) {
						parameters = new Class[1];
						params = new Object[1];
						
						// 셋할 함수 이름 만들기
						String function = param[j];
						boolean is_insert = true;
						
						// 컬럼 인덱스
						int c_index;

						// 그에 해당하는 형태를 지정해 준다.
						switch( cur.getType(c_index=cur.getColumnIndex(function)) ) {
						case Cursor.FIELD_TYPE_NULL:
							is_insert = false;
							break;
						case Cursor.FIELD_TYPE_STRING:
							// Column type String
							parameters[0] = String.class;
							params[0] = cur.getString(c_index);
							break;

						case Cursor.FIELD_TYPE_INTEGER:
						case Cursor.FIELD_TYPE_FLOAT:
							// Column type int
							parameters[0] = int.class;
							params[0] = cur.getInt(c_index);
							break;
						}

						if(is_insert) {
							// 셋할 함수 이름 만들기
							Method method = c.getDeclaredMethod("set"+StringFirstUpper(function), parameters);

							// 값을 입력한다.
							method.invoke(instance_sys, params);
						}
					}
					
					// 다음
					cur.moveToNext();
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} finally {
			// 닫기
			if(cur!=null)
				cur.close();
		}
		
		return instance_sys;
	}

	/**
	 * Returns the first selected column of every row as strings, in row order, or an empty list
	 * when there are no rows or the query fails. where needs its own WHERE keyword or can be
	 * empty.
	 */
	public ArrayList<String> Select_List_String(SQLiteDatabase db, String resualt, String table, String where) {
		// 리턴할 리스트 선언
		ArrayList<String> list = new ArrayList<String>();
		
		// 데이터 읽기
		Cursor c = null;
		
		// SQL 문 생성
		try {
			c = db.rawQuery("SELECT " + resualt + " FROM " + table + " " + where + ";", null);
			// 데이터 값이 있다면
			if (c.moveToFirst()) {
				int s = c.getCount();
				for(int i= 0 ; i < s ; i++) {
					list.add(c.getString(0));
					c.moveToNext();
				}
			}
		} catch (Exception e) {	}

		// 닫기
        if(c!=null)
        	c.close();
		
		return list;
	}
	
	/**
	 * The drop and create run before beginTransaction, outside the transaction that wraps the
	 * inserts.
	 */
	public void Updata_Speakers(SQLiteDatabase db, ArrayList<Object> list, String table) {
		// 전체 삭제후 다시 테이블 생성
		this.DropTable(db, table);
		this.Create_Speakers_Table(db, table);

		// The inserts run in one transaction and are written together when it commits.
		db.beginTransaction();		
		for (int i = 0, s = list.size(); i < s; i++) {
			Speakers_Item item = (Speakers_Item) list.get(i);
			String[] val  = new String[7];
			
			val[0] = item.getSpeakerid();
			val[1] = item.getName();
			val[2] = item.getProfile();
			val[3] = item.getImage();
			val[4] = item.getBiography();
			val[5] = item.getTwitter();
			val[6] = item.getFacebook();
			
			// String.valueOf turns a null field into the text "null", which ListRowDataWhere later
			// treats as missing.
			db.execSQL("INSERT INTO "+table+"(speakerid , name , profile , image , biography , twitter , facebook) VALUES(?, ?, ?, ?, ?, ?, ?)",
					new Object[] {
					val[0],
					String.valueOf(val[1]),
					String.valueOf(val[2]),
					String.valueOf(val[3]),
					String.valueOf(val[4]),
					String.valueOf(val[5]),
					String.valueOf(val[6]) });
			
		}
		
		// 트랜젝션 처리를 한다.
		try{
			db.setTransactionSuccessful();
		} catch(Exception e){}
		finally{
			db.endTransaction();
		}
	}
	
	/**
	 * Replaces both table and its table+"speakers" link table. Items with a null programid are
	 * skipped, along with their speakers. A null ask, or speaker lists out of step, roll the whole
	 * replacement back, so both tables keep their old rows.
	 */
	public void Updata_Program(SQLiteDatabase db, ArrayList<Object> list, String table) {
		/////////////////////////////////////////////////
		String pid, title, subtitle, date, time, venue, content, ask, s_name, s_atta;
		ArrayList<String> speakersid, speakersname, attached;
		/////////////////////////////////////////////////
		
		db.beginTransaction();
		// The drop and create run inside the transaction, so a rollback also brings back the old
		// tables.
		try{
		// 전체 삭제후 다시 테이블 생성
		DropProgramTable(db, table);
		Create_Program_Table(db, table);
		
		// ArrayList 갯수 
		for (int i = 0, s1 = list.size(); i < s1; i++) {
			XML_Program_Item item = (XML_Program_Item) list.get(i);
			
			title = item.getTitle();
			
			subtitle = item.getSubtitle();
			
			date = item.getDate();
			
			time = item.getTime();
			
			venue = item.getVenue();
			
			content = item.getContent();
			
			ask = item.getAsk();
			// An empty ask is stored as 0, because the ask column is INTEGER.
			if(ask.equals("")) {
				ask = "0";
			}

			pid = item.getProgramid();
			
			if(pid != null) {
				// This positional insert must follow the column order of Create_Program_Table: id,
				// title, subtitle, date, time, venue, content, ask.
				db.execSQL("INSERT INTO " + table + " VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
						new Object[] { pid, String.valueOf(title), String.valueOf(subtitle), String.valueOf(date),
								String.valueOf(time), String.valueOf(venue), String.valueOf(content), ask });
				
				// 각각 스피커 데이터 업데이트
				speakersid = item.getSpeakerid();
				speakersname = item.getSpeakername();
				attached = item.getAttached();

				// 사람끼리 연결
				for(int j=0,s2=speakersid.size();j<s2;j++) {
					// speakersname and attached are read at the same index j as speakersid, so
					// each needs at least as many entries as speakersid.
					s_name = speakersname.get(j);
					s_atta = attached.get(j);
					
					// Speaker link rows follow the column order programid, speakersid,
					// speakersname, attached and carry type 0.
					db.execSQL("INSERT INTO " + table + "speakers VALUES(?, ?, ?, ?, 0)",
							new Object[] { pid,
							speakersid.get(j),
							String.valueOf(s_name),
							String.valueOf(s_atta) });
				}
				
				// 진행자 넣기 (type 1)
				ArrayList<String> modername = item.getModeratorname();
				ArrayList<String> moderid = item.getModeratorid();
				ArrayList<String> m_attached = item.getModeratorattached();
				
				for(int j=0,s2 = moderid.size();j< s2 ;j++) {
					String m_name = modername.get(j),
							m_id = moderid.get(j),
							m_att = m_attached.get(j);
					
					// Moderator rows name their columns, so attached can be bound before the id,
					// and carry type 1.
					db.execSQL("INSERT INTO "+table+"speakers (programid, attached, speakersid, speakersname, type) VALUES(?,?,?,?, 1)",
							new Object[] { pid, String.valueOf(m_att), m_id, String.valueOf(m_name) });
				}
			}
		}

		// 트렌젝션 종료
			db.setTransactionSuccessful();
		} catch(Exception e){}
		finally{
			db.endTransaction();
		}
	}
	
	/**
	 * Follows the same drop, recreate and insert steps as Updata_Speakers. scheduleno is left out
	 * of the insert, so AUTOINCREMENT numbers the rows in list order.
	 */
	public void Updata_Schedule(SQLiteDatabase db, ArrayList<Object> list, String table) {
		// 전체 삭제후 다시 테이블 생성
		this.DropTable(db, table);
		this.Create_Schedule_Table(db, table);
		
		db.beginTransaction();		
		for (int i = 0, s = list.size(); i < s; i++) {
			Schedule_Item item = (Schedule_Item) list.get(i);

			// DB 삽입
			db.execSQL("INSERT INTO "+table+" (programid, title, time, venue, date) VALUES(?, ?, ?, ?, ?)",
					new Object[] {
					item.getProgramid(),
					String.valueOf(item.getTitle()),
					String.valueOf(item.getTime()),
					String.valueOf(item.getVenue()),
					String.valueOf(item.getDate()) });
		}
		
		// 트랜젝션 처리를 한다.
		try{
			db.setTransactionSuccessful();
		} catch(Exception e){}
		finally{
			db.endTransaction();
		}
	}
	
	/**
	 * IF EXISTS lets this succeed even when the table was never created.
	 */
	private void DropTable(SQLiteDatabase db, String table) {
		db.execSQL("DROP TABLE IF EXISTS "+table);
	}
	
	/**
	 * Drops the program table and its link table, whose name is the table name with "speakers"
	 * appended.
	 */
	private void DropProgramTable(SQLiteDatabase db, String table) {		
		db.execSQL("DROP TABLE IF EXISTS "+table);
		db.execSQL("DROP TABLE IF EXISTS "+table+"speakers");
	}
	
	/**
	 * Errors such as the table already existing are caught, so onCreate and Updata_Schedule can
	 * call this without checking first.
	 */
	private void Create_Schedule_Table(SQLiteDatabase db, String table) {
		try{
			// Schedule 저장 테이블
			String sql = "create table "+table+"(scheduleno INTEGER PRIMARY KEY AUTOINCREMENT, programid INTEGER, title TEXT, time TEXT, venue TEXT, date TEXT);";
			db.execSQL(sql);				
		} catch(Exception e){}
	}
	
	private void Create_Speakers_Table(SQLiteDatabase db, String table) {
		try {
			// 연사를 저장하는 테이블
			String sql = "create table "+table+"(no INTEGER PRIMARY KEY AUTOINCREMENT, speakerid INTEGER, name TEXT, profile TEXT, image TEXT, biography TEXT, twitter TEXT, facebook TEXT);";
			db.execSQL(sql);			
		} catch(Exception e){}
	}
	
	/**
	 * Both statements share one try, so if the first one fails the link table is not created
	 * either.
	 */
	private void Create_Program_Table(SQLiteDatabase db, String table) {
		try{	
			String sql;
			
			// 프로그램을 저장하는 테이블
			sql = "create table "+table+"(id INTEGER PRIMARY KEY, title TEXT, subtitle TEXT, date TEXT, time TEXT, venue TEXT, content TEXT, ask INTEGER);";
			db.execSQL(sql);
			
			// 프로그램 안에 있는 연사들을 연결해주는 테이블 (0: 스피커, 1: 진행자)
			sql = "create table "+table+"speakers (programid INTEGER, speakersid INTEGER, speakersname TEXT, attached TEXT, type INTEGER);";
			db.execSQL(sql);
		} catch(Exception e){}
	}
	
	/**
	 * Counts rows by querying every column of table; returns 0 when the table is empty or missing,
	 * or when the query fails.
	 */
	public int onCount(SQLiteDatabase db, String table) {
		
		// 데이터 읽기
		Cursor c = null;
		int s = 0;
		// SQL 문 생성
		try {
			c = db.rawQuery("SELECT * FROM "+table+";", null);
			
			if (c.moveToFirst()) {
				s = c.getCount();
			}
				
		} catch (Exception e) { }
		
		
		if(c != null)
			c.close();
		
		return s;
	}
}
