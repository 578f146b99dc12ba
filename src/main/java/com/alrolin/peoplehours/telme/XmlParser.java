/*
 * Reads XML responses from the TelMe service with a pull parser and turns them into app objects,
 * which are either returned or stored on the shared tmdata holder. Every XML method runs the same
 * loop: it steps through events until END_DOCUMENT, acts on start tags whose names match ignoring
 * case, and reads element text with nextText. Some responses carry JSON inside an element, so
 * parseDuties hands that text to GetDutyCalls and GetTelMeDocuments parses it as JSON itself. Each
 * XML method catches parser and I/O exceptions and prints them instead of throwing. Two AsyncTask
 * subclasses run schedule parsing and bitmap loading in the background and report back in
 * onPostExecute.
 */
package com.alrolin.peoplehours.telme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.documents.DocumentFileType;
import com.alrolin.peoplehours.telme.duties.DutyAddressLine;
import com.alrolin.peoplehours.telme.duties.DutyInformation;
import com.alrolin.peoplehours.telme.duties.calls.ContactDetails;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.duties.rates.DutyRate;
import com.alrolin.peoplehours.telme.messaging.objects.EmployeeMessage;
import com.alrolin.peoplehours.telme.messaging.objects.MessageDetail;
import com.alrolin.peoplehours.telme.messaging.objects.MessageResponse;
import com.alrolin.peoplehours.telme.scheduling.ScheduleData;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * TelMe2 Xml Parsing Class.
 */
public class XmlParser 
{ 
    
	/**
	 * Parse ServerLocations from a telme2 response.
	 */
	public static int parseServerLocations(Reader in)
    {
		// The list is replaced before parsing starts, so a response with no company elements
		// leaves tmdata.server_locations empty rather than holding earlier locations.
		tmdata.server_locations = new ArrayList<ServerLocation_Class>();
    	try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		// With namespaces off, prefixed names come back whole, so only unprefixed tag names
    		// match the checks below.
    		factory.setNamespaceAware(false);
    		XmlPullParser myparser;
			myparser = factory.newPullParser();
    		myparser.setInput(in);
    		
    		int eventType = myparser.getEventType();
    		// Before the first next() the event is START_DOCUMENT and getName is null, so the null
    		// check in the loop skips it; text events also have no name and are skipped the same
    		// way.
    		String tagname = myparser.getName();
    		ServerLocation_Class serverlocation_class = null;
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			if (tagname != null)
    			{
    				if (eventType == XmlPullParser.START_TAG)
					{
						if (tagname.equalsIgnoreCase("company"))
						{
							// A company start tag begins a new entry; each name element after it
							// adds to that entry's slc_names until the company end tag stores it.
							serverlocation_class = new ServerLocation_Class();
							serverlocation_class.slc_names = new ArrayList<String>();
							
		    				for (int att=0;att < myparser.getAttributeCount();att++)
		    			    {
		    					String isAttributeValue =  myparser.getAttributeValue(att);
		    				
		    					String attname = myparser.getAttributeName(att);
		    					// The name is lowered and also compared ignoring case, so
		    					// CompanyName, companyname and COMPANYNAME all match.
		    					attname = attname.toLowerCase(Locale.UK);
		    					
		    					if (attname.equalsIgnoreCase("companyname"))
		    					{
		    						// Company names are stored in lower case with the UK locale,
		    						// so an exact comparison against slc_companyname needs
		    						// lower-case input.
		    						serverlocation_class.slc_companyname= isAttributeValue.toLowerCase(Locale.UK);
		    					}
		    					else if (attname.equalsIgnoreCase("url"))
		    					{
		    						serverlocation_class.slc_companyurl = isAttributeValue;
		    					}
		    					else if (attname.equalsIgnoreCase("reloc"))
		    					{
		    						serverlocation_class.slc_companyreloc = isAttributeValue;
		    					}
		    			    }
		    			}
		    			else if (tagname.equalsIgnoreCase("name"))
		    			{
		    				// Each name element adds one entry, so a company with three name
		    				// children gets three names in document order.
		    				String tmp_nextText = myparser.nextText();
		    				serverlocation_class.slc_names.add(tmp_nextText);
		    			}
    				}
	    			else if (eventType == XmlPullParser.END_TAG)
	    			{
	    				if (tagname.equalsIgnoreCase("company"))
		    			{
	    					// An entry is only added at its end tag, so nothing reaches the list
	    					// until its company element closes.
	    					tmdata.server_locations.add(serverlocation_class);
		    			}
					}
    			}
    			
    			// The name is read again after every step because the loop tests it before acting
    			// on the event.
    			eventType = myparser.next();
    			tagname = myparser.getName();
    		}


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		// Returns 0 on every path that returns; the parsed result is only available through
		// tmdata.server_locations.
		return 0;
    	
    }
	
	// Parse Bool
	public static boolean getBoolean(String theStr)
	{
		// Matching ignores case, so "TRUE" gives true; any other text, such as "1" or "yes", gives
		// false, and a null argument throws NullPointerException here.
		if (theStr.equalsIgnoreCase("true"))
		{
			return true;
		}
		else if (theStr.equalsIgnoreCase("false"))
		{
			return false;
		}
		return false;

	}

	/**
	 * Parse Boolean.
	 */
	public static boolean parseBoolean(Reader in)
    {
		// Starts false, so a response without a TelMeSavePasswordResult element, or one that fails
		// to parse, reports false.
		Boolean isOK = false;
		
		try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		factory.setNamespaceAware(false);
    		XmlPullParser myparser;
			myparser = factory.newPullParser();
    		myparser.setInput(in);
    		
    		int eventType = myparser.getEventType();
    		String tagname = myparser.getName();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			if (tagname != null)
    			{
    				if (eventType == XmlPullParser.START_TAG)
					{
    					// Only this element is read; its text has to equal true ignoring case to
    					// count as success.
    					if (tagname.equalsIgnoreCase("TelMeSavePasswordResult"))
		    			{
    						String tmp_nextText = myparser.nextText();
    						if (tmp_nextText.equalsIgnoreCase("true"))
    						{
    							isOK = true;
    						}
		    			}
					}
	    			else if (eventType == XmlPullParser.END_TAG)
	    			{
	    				if (tagname.equalsIgnoreCase("TelMeSavePasswordResult"))
		    			{
		    				
		    			}
					}
    			}
    			
    			eventType = myparser.next();
    			tagname = myparser.getName();
    		}


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		return isOK;
    	
    }
	
	public static MessageResponse parseResponse(Reader in)
    {
		// Stays null unless a TelMeMessageProcessResult start tag is seen, so a response without
		// one gives null.
		MessageResponse messageResponse = null;
		
		try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		factory.setNamespaceAware(false);
    		XmlPullParser myparser;
			myparser = factory.newPullParser();
    		myparser.setInput(in);
    		
    		int eventType = myparser.getEventType();
    		String tagname = myparser.getName();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			if (tagname != null)
    			{
    				if (eventType == XmlPullParser.START_TAG)
					{
    					// The result element creates the object, and mats_return and
    					// mats_exception elements inside it fill its fields.
    					if (tagname.equalsIgnoreCase("TelMeMessageProcessResult"))
		    			{
		    				messageResponse = new MessageResponse();
		    			}
		    			else if (tagname.equalsIgnoreCase("mats_return"))
		    			{
		    				messageResponse.mats_return = myparser.nextText();
		    			}
		    			else if (tagname.equalsIgnoreCase("mats_exception"))
		    			{
		    				messageResponse.mats_exception = myparser.nextText();
		    			}
					}
	    			else if (eventType == XmlPullParser.END_TAG)
	    			{
	    				if (tagname.equalsIgnoreCase("TelMeMessageProcessResult"))
		    			{
		    				
		    			}
					}
    			}
    			
    			eventType = myparser.next();
    			tagname = myparser.getName();
    		}


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		return messageResponse;
    	
    }

	/***
	 * Parse a message detail.
	 * 
	 * A message counts as saved / answered when its stored / answer date lies after 0001-01-01.
	 */
	public static int parseMessage(Reader in)
    {
		// Fields are written to the current object, and a Message_Detail start tag swaps in a
		// fresh one for the fields after it, which its end tag stores as the shown message.
		MessageDetail xmlmessage = tmdata.message;
		try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		factory.setNamespaceAware(false);
    		XmlPullParser myparser;
			myparser = factory.newPullParser();
    		myparser.setInput(in);
    		int eventType = myparser.getEventType();
    		String tagname = myparser.getName();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			if (tagname != null)
    			{
    				if (eventType == XmlPullParser.START_TAG)
					{
    					if (tagname.equalsIgnoreCase("Message_Detail"))
		    			{
		    				xmlmessage = new MessageDetail();
		    			}
    					else if (tagname.equalsIgnoreCase("MDMessageEmployeeId"))
		    			{
    						try {
    							// The inner catch turns a missing or non-numeric id into 0 instead
    							// of ending the parse.
    							xmlmessage.setMessageId(Integer.parseInt(myparser.nextText()));
							} catch (Exception e) {
								xmlmessage.setMessageId(0);
							}
		    				
		    			}
    					else if (tagname.equalsIgnoreCase("MDMessage"))
		    			{
    						xmlmessage.setMessage(myparser.nextText());
		    				
		    			}
    					else if (tagname.equalsIgnoreCase("MDMessageTitle"))
		    			{
    						xmlmessage.setTitle(myparser.nextText());
       	   	   			}
    					else if (tagname.equalsIgnoreCase("MDIsYesNo"))
		    			{
    						// Only the text true, in any case, sets the flag; any other text gives
    						// false.
    						xmlmessage.setYesNo(myparser.nextText().equalsIgnoreCase("true"));
		    			}
    					else if (tagname.equalsIgnoreCase("MDStoredDate"))
		    			{
    						// The reference date goes through the same DateUtil method as the
    						// input, so an exact year-1 value compares equal and leaves saved
    						// false.
    						Date storedate = DateUtil.parseDateAlternative(myparser.nextText());
    						Date compareDate = DateUtil.parseDateAlternative("0001-01-01T00:00:00");
    						xmlmessage.setSaved(storedate.compareTo(compareDate) > 0 ? true:false);
		    			}
    					else if (tagname.equalsIgnoreCase("MDAnswerDate"))
		    			{
    						Date storedate = DateUtil.parseDateAlternative(myparser.nextText());
    						Date compareDate = DateUtil.parseDateAlternative("0001-01-01T00:00:00");
    						xmlmessage.setAnswered(storedate.compareTo(compareDate) > 0 ? true:false);
		    			}
					}
	    			else if (eventType == XmlPullParser.END_TAG)
	    			{
	    				if (tagname.equalsIgnoreCase("Message_Detail"))
		    			{
		    				tmdata.message = xmlmessage;
		    			}
					}
    			}
    			
    			eventType = myparser.next();
    			tagname = myparser.getName();
    		}


		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return 0;
    	
    }

	/**
	 * Parse employee message items (from telme).
	 */
	public static int parseMessageItems(Reader in)
    {
		// Replaced before parsing, so each call starts an empty message list.
		tmdata.messageItems = new ArrayList<EmployeeMessage>();
    	try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		factory.setNamespaceAware(false);
    		XmlPullParser myparser;
			myparser = factory.newPullParser();
    		myparser.setInput(in);
    		
    		int eventType = myparser.getEventType();
    		String tagname = myparser.getName();
    		// These hold the current item's fields and are not reset between items, so an item
    		// without MItitle takes the title of the item before it.
    		int id = 0;
    		String type = "";
    		String title = "";
    		String message = "";
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			if (tagname != null)
    			{
    				if (eventType == XmlPullParser.START_TAG)
					{
						if (tagname.equalsIgnoreCase("Message_Item"))
		    			{
		    			}
						else if (tagname.equalsIgnoreCase("MIid"))
		    			{
		    				// A non-numeric MIid throws NumberFormatException, which none of the
		    				// catches below handle, so it leaves this method.
		    				id = Integer.parseInt(myparser.nextText());
		    			}
						else if (tagname.equalsIgnoreCase("MItitle"))
		    			{
		    				title = myparser.nextText();
		    			}
						else if (tagname.equalsIgnoreCase("MItype"))
		    			{
		    				type = myparser.nextText();
		    			}
						else if (tagname.equalsIgnoreCase("MImessage"))
		    			{
		    				message = myparser.nextText();
		    			}

					}
	    			else if (eventType == XmlPullParser.END_TAG)
	    			{
	    				if (tagname.equalsIgnoreCase("Message_Item"))
		    			{
	    					// Each Message_Item end tag adds one EmployeeMessage built from the
	    					// values collected so far.
	    					EmployeeMessage tmp_messageItem = new EmployeeMessage(id, type, title, message);
		    				tmdata.messageItems.add(tmp_messageItem);
		    			}
					}
    			}
    			
    			eventType = myparser.next();
    			tagname = myparser.getName();
    		}


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		return 0;
    	
    }
	
	/**
	 * Parses the given schedule xml strings in the background, then notifies the handler.
	 */
           	private class LoadSchedulesTask extends AsyncTask<String, Void, String>
            {
        		/**
        		 * onPostExecute calls sendEmptyMessage on this handler, so it needs to be set
        		 * before the task finishes.
        		 */
        		public Handler handler = null;
        		
                @Override
                protected String doInBackground(String... urls) {
            		int errlev = 0;

            		// parseSchedules replaces the schedule list each time it runs, so after
            		// several strings only the last one's schedules remain, and errlev holds the
            		// last return value.
            		for (String item : urls)
            		{
            			StringReader tmp_strread = new StringReader(item); 
            			errlev = parseSchedules(tmp_strread);
            		}
                    
                    // parseSchedules returns 0 whenever it returns, so the result is "0",
                    // including when no strings are given.
                    return Integer.toString(errlev);
                }     
                
                @Override
                  protected void onPostExecute(String result) {
                	// Runs on the main thread; the message has what = 0 and no data, so it only
                	// signals that parsing is finished.
                	handler.sendEmptyMessage(0);
                }
            }
            /**
             * Parse Schedules - they are held in xml format:
             * 
             *  &lt;duty dutyId="" dutystateId="" defaultDutyCreateState="" dow="" start="" finish=""&gt;
             *    &lt;dutytype colour="" iswork=""&gt;...&lt;/dutytype&gt;
             *    &lt;name /&gt;
             *    &lt;premises id="" sin=""/&gt;
             *    &lt;post /&gt;
             *    &lt;address postcode=""&gt;...&lt;/address&gt;
             *    &lt;dutyrate hours="" rate="" amount="" /&gt;
             *  &lt;/duty&gt;
             */
		public static int parseSchedules(Reader in)
            {
            // The schedule list is replaced first, so each call starts from an empty set.
            tmdata.schedSet(new ArrayList<ScheduleData>());
            	try {
            		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            		factory.setNamespaceAware(false);
            		XmlPullParser myparser;
    				myparser = factory.newPullParser();
            		myparser.setInput(in);
            		
            		int eventType = myparser.getEventType();
            		String tagname = myparser.getName();
            		ScheduleData scheduleData = null;
            		// c counts the duties added so far and becomes the index given to each
            		// DutyRate, so rates of the first duty get 0 and those of the second get 1.
            		int c = 0;
            		// Holds the latest dutyrate element until its end tag attaches it to the
            		// current duty.
            		DutyRate dutyRate = null;
            		
            		while (eventType != XmlPullParser.END_DOCUMENT) {
            			if (tagname != null)
            			{
            				if (eventType == XmlPullParser.START_TAG)
        					{
        						if (tagname.equalsIgnoreCase("duty"))
        	    				{
        							scheduleData = new ScheduleData();
        	    					for (int i=0;i < myparser.getAttributeCount();i++)
        	    				    {
        	                        	String isAttributeValue =  myparser.getAttributeValue(i);
        	                        	String name = myparser.getAttributeName(i);
        	                        	name = name.toLowerCase(Locale.UK);
        	                        	if (name.equalsIgnoreCase("dutyId"))
        	                        	{
        	                        		// Integer.parseInt throws NumberFormatException on
        	                        		// blank or non-numeric text, and no catch here handles
        	                        		// it, so such an id leaves the method.
        	                        		scheduleData.setDutyId(Integer.parseInt(isAttributeValue));
        	                        	}
        	                        	else if (name.equalsIgnoreCase("dutystateId"))
        	                        	{
        	                        		scheduleData.setDutyStateId(Integer.parseInt(isAttributeValue));
        	                        	}
        	                        	else if (name.equalsIgnoreCase("defaultDutyCreateState"))
        	                        	{
        	                        		scheduleData.setDefaultDutyCreateState(Integer.parseInt(isAttributeValue));
        	                        	}
        	                        	else if (name.equalsIgnoreCase("dow"))
        	                        	{
        	                        		scheduleData.setDow(isAttributeValue);
        	                        	}
        	                        	else if (name.equalsIgnoreCase("start"))
        	                        	{
        	                        		// Start and finish go through
        	                        		// DateUtil.parseDateAlternative, the same parser used
        	                        		// for message dates.
        	                        		scheduleData.setStart(DateUtil.parseDateAlternative(isAttributeValue));
        	                        	}
        	                        	else if (name.equalsIgnoreCase("finish"))
        	                        	{
        	                        		scheduleData.setFinish(DateUtil.parseDateAlternative(isAttributeValue));
        	                        	}
        	    				    }
        	    				}
        						else if (tagname.equalsIgnoreCase("dutytype"))
        	    				{
        	    					for (int i=0;i < myparser.getAttributeCount();i++)
        	    				    {
        	                        	String isAttributeValue =  myparser.getAttributeValue(i);
        	                        	String name = myparser.getAttributeName(i);
        	                        	name = name.toLowerCase(Locale.UK);
        	                        	if (name.equalsIgnoreCase("colour"))
        	                        	{
        	                        		scheduleData.setColor(isAttributeValue);
        	                        	}
        	                        	else if (name.equalsIgnoreCase("iswork"))
        	                        	{
        	                        		// iswork="0" sets false and "1" sets true; other
        	                        		// numbers leave the flag unchanged, and non-numeric
        	                        		// text sets true.
        	                        		try {
												int isIs_work = Integer.parseInt(isAttributeValue);
												if (isIs_work == 0){
													scheduleData.setIswork(false);
												}
												else if (isIs_work == 1)
												{
													scheduleData.setIswork(true);	
												}
        	                        		} catch (Exception e) {
        	                        			scheduleData.setIswork(true);
        	                        			e.printStackTrace();
											}
        	                        	}
        	    				    }
        	    					// The text is read only after the attributes, because nextText
        	    					// moves the parser to the end tag, where the attributes are no
        	    					// longer available.
        	    					scheduleData.setDutyType(myparser.nextText());
        	    				}
        						else if (tagname.equalsIgnoreCase("name"))
        	    				{
        							scheduleData.setDutyName(myparser.nextText());
        	    				}
        						else if (tagname.equalsIgnoreCase("premises"))
        	    				{
        	    					for (int i=0;i < myparser.getAttributeCount();i++)
        	    				    {
        	                        	String isAttributeValue =  myparser.getAttributeValue(i);
        	                        	String name = myparser.getAttributeName(i);
        	                        	name = name.toLowerCase(Locale.UK);
        	                        	if (name.equalsIgnoreCase("id"))
        	                        	{
        	                        		scheduleData.setPremisesId(Integer.parseInt(isAttributeValue));
        	                        	}
        	                        	else if (name.equalsIgnoreCase("sin"))
        	                        	{
        	                        		scheduleData.setSin(isAttributeValue);
        	                        	}
        	    				    }
        	    				}
        						else if (tagname.equalsIgnoreCase("post"))
        	    				{
        							scheduleData.setPost(myparser.nextText());
        	    				}
        						else if (tagname.equalsIgnoreCase("address"))
        	    				{
        	    					for (int i=0;i < myparser.getAttributeCount();i++)
        	    				    {
        	                        	String isAttributeValue =  myparser.getAttributeValue(i);
        	                        	String name = myparser.getAttributeName(i);
        	                        	name = name.toLowerCase(Locale.UK);
        	                        	if (name.equalsIgnoreCase("postcode"))
        	                        	{
        	                        		scheduleData.setPostCode(isAttributeValue);
        	                        	}
        	    				    }
        	    					// The postcode attribute is read before nextText for the same
        	    					// reason.
        	    					scheduleData.setAddress(myparser.nextText());
        	    				}
        						else if (tagname.equalsIgnoreCase("dutyrate"))
        	    				{
        	    					// Any attribute that is left out stays null, so a dutyrate
        	    					// without a rate gives a DutyRate with a null rate.
        	    					Float tmp_hours = null;
        	    					String tmp_rate = null;
        	    					String tmp_amount = null;
        	    					for (int i=0;i < myparser.getAttributeCount();i++)
        	    				    {
        	                        	String isAttributeValue =  myparser.getAttributeValue(i);
        	                        	String name = myparser.getAttributeName(i);
        	                        	name = name.toLowerCase(Locale.UK);
        	                        	// getisWork reflects a dutytype element read earlier in
        	                        	// the same duty, so dutytype has to come before dutyrate
        	                        	// for the flag to apply; with iswork="0", hours="7.5" is
        	                        	// stored as 0.
        	                        	if (name.equalsIgnoreCase("hours"))
        	                        	{
        	                        		// hours added only if day is a work day.
        	                        		tmp_hours = scheduleData.getisWork() ? Float.valueOf(Float.parseFloat(isAttributeValue)) : 
        	                        			Float.valueOf(Float.parseFloat("0"))
        	                        			;
        	                        	}
        	                        	else if (name.equalsIgnoreCase("rate"))
        	                        	{
        	                        		tmp_rate = isAttributeValue;
        	                        	}
        	                        	if (name.equalsIgnoreCase("amount"))
        	                        	{
        	                        		tmp_amount = isAttributeValue;
        	                        	}
        	    				    }
        	    					// Only built here; it is attached to the duty when the
        	    					// dutyrate end tag arrives.
        	    					dutyRate = new DutyRate(c, tmp_hours, tmp_rate, tmp_amount);
        	    				}
        					}
        					else if (eventType == XmlPullParser.END_TAG)
        					{
        						// Names are matched ignoring case, so the lower-case dutyrate and
        						// duty end tags match these checks.
        						if (tagname.equalsIgnoreCase("DutyRate"))
        	    				{
        							if (dutyRate != null && scheduleData != null)
        							{
        	    						// The rate list is created on a duty's first rate, and
        	    						// later rates are appended in document order.
        	    						if (scheduleData.getDutyRates() == null)
        	    						{
        	    							scheduleData.setDutyRates(new ArrayList<DutyRate>());
        	    						}
        	    						scheduleData.getDutyRates().add(dutyRate);
        							}
        	    				}
        						else if (tagname.equalsIgnoreCase("Duty"))
        	    				{
        							if (scheduleData != null)
        							{
        	    						// Only duties that reach their end tag are added and
        	    						// counted, so c stays equal to the number of duties in the
        	    						// set.
        	    						tmdata.schedAdd(scheduleData);
        	    						c++;
        							}
        	    				}
        					}
            			}
            			
            			eventType = myparser.next();
            			tagname = myparser.getName();
            		}

            	} catch (MalformedURLException e) {
            		e.printStackTrace();
            	} catch (XmlPullParserException e) {
            		e.printStackTrace();
            	} catch (IOException e) {
            		e.printStackTrace();
            	}
            	// Always 0; the schedules are read back from tmdata.
            	return 0;	
            }
            
            /**
             * Parse XML - returns the inner text of the last element named target,
             * or the given xml string when there is none.
             */
            public static String parseInfoFromXML(String xmlString, String target)
            {
            	StringReader tmp_strread = new StringReader(xmlString); 

            	try {
            		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            		factory.setNamespaceAware(false);
            		XmlPullParser myparser;
    				myparser = factory.newPullParser();
            		myparser.setInput(tmp_strread);
            		
            		int eventType = myparser.getEventType();
            		String tagname = myparser.getName();
            		while (eventType != XmlPullParser.END_DOCUMENT) {
            			if (tagname != null)
            			{
            				if (eventType == XmlPullParser.START_TAG)
        					{
            					// Each matching element overwrites the result, so when the target
            					// appears twice the second one's text is returned.
            					if (tagname.equalsIgnoreCase(target))
    	    				{
            						xmlString = myparser.nextText();
    	    				}
        					}
        					else if (eventType == XmlPullParser.END_TAG)
        					{
        						if (tagname.equalsIgnoreCase(target))
        	    				{
        	    					
        	    				}
        					}
            			}
            			
            			eventType = myparser.next();
            			tagname = myparser.getName();
            		}
            	} catch (MalformedURLException e) {
            		e.printStackTrace();
            	} catch (XmlPullParserException e) {
            		e.printStackTrace();
            	} catch (IOException e) {
            		e.printStackTrace();
            	}
            	// If a parse error comes after a match, the text found so far is still returned.
            	return xmlString;
            }
		/**
		 * Remove Square Brackets.
		 */
		public static String removeSquareBrackets(final String theString) 
        {
           // The greedy .+ runs from the first [ to the last ], so "[a],[b]" becomes "a],[b" and
           // "x[1]y" becomes "1"; text without a non-empty bracket pair, such as "[]", comes back
           // unchanged.
           final Pattern pattern = Pattern.compile("\\[(.+)\\]");
           final Matcher matcher = pattern.matcher(theString);
           String result = theString;
           if (matcher.find())
           {
           	result = matcher.group(1);
           }
           return result;
        }
		/**
		 * Add square brackets - for use with json.
		 */
		public static String addSquareBrackets(final String parsedJSONText, final String isKey) 
        {
           // A bracket pair anywhere counts, so for key k, {"a":1} becomes {"k":[{"a":1}]},
           // [{"a":1}] becomes {"k":[{"a":1}]}, and {"a":[1]} is not wrapped, giving
           // {"k":{"a":[1]}}.
           final Pattern pattern = Pattern.compile("\\[(.+)\\]");
           final Matcher matcher = pattern.matcher(parsedJSONText);
           String result = parsedJSONText;
           if (!matcher.find())
           {
           	result = "{\"" + isKey + "\":[" + parsedJSONText + "]}";
           }
           else
           {
               result = "{\"" + isKey + "\":" + parsedJSONText + "}";
           }
           return result;
        }
        
        /**
         * Parse DutyInfo information from json.
         * Falls back to the schedule's start and finish when the json has none.
         */
        public static DutyInformation getDutyInfo(String xmlinfo, ScheduleData theSchedule)
        {
        	try {
        		// The JSON is read as a map of strings, so every value arrives as text and the
        		// numbers are converted below.
        		Map<String, String> sludgetest = JsonUtil.getGsonInstance().fromJson(xmlinfo, new TypeToken<Map<String, String>>(){}.getType());
        		Date Start = null;
        		Date Finish = null;
        		// If either key is missing, or parseDate gives null for either value, both dates
        		// come from the schedule, so start and finish always come from the same source.
        		if(sludgetest.containsKey("Start") && sludgetest.containsKey("Finish"))
        		{
        			Start = DateUtil.parseDate(sludgetest.get("Start"));
        			Finish = DateUtil.parseDate(sludgetest.get("Finish"));
        		}
        		if (Start == null || Finish == null)
        		{
        			Start = theSchedule.getStart();
        			Finish = theSchedule.getFinish();
        		}
        		// NumberUtils.toInt returns the default 0 for a missing or non-numeric value, so
        		// these ids never throw.
        		final int PremisesId = NumberUtils.toInt(sludgetest.get("PremisesId"), 0);
        		// CompanyId is read from the BranchId key.
        		final int CompanyId = NumberUtils.toInt(sludgetest.get("BranchId"), 0);
        		final String SIN = sludgetest.get("SIN");
        		final int CountyId = NumberUtils.toInt(sludgetest.get("CountyId"), 0);
        		final String Name = sludgetest.get("Name");
        		final String ShortName = sludgetest.get("ShortName");
        		final String Telephone = sludgetest.get("Telephone");
        		final String Address1 = sludgetest.get("Address1");
        		final String Address2 = sludgetest.get("Address2");
        		final String City = sludgetest.get("City");
        		final String PostalCode = sludgetest.get("PostalCode");
        		final List<DutyAddressLine> address = DutyAddressLine.generateAddressList(Address1, Address2, City, PostalCode);
        		// Latitude, longitude and radius come from the schedule, not from the JSON.
        		DutyInformation dutyInformation = new DutyInformation(PremisesId,
        																				   CompanyId,
        																				   SIN,
        																				   CountyId,
        																				   Start,
        																				   Finish,
        																				   Name,
        																				   ShortName,
        																				   Telephone,
        																				   address,
        																				   theSchedule.getLat(),
        																				   theSchedule.getLng(),
        																				   theSchedule.getRad()
        																				   );
        		return dutyInformation;
        	} catch (Exception e) {
        		// Any exception, including one from unreadable JSON or a null schedule, gives null
        		// instead of a partial result.
        		e.printStackTrace();
			}
        	return null;
        }
        
		/**
		 * Parse Duty Xml.
		 */
        public static List<DutyCall> parseDuties(String xmlstring)
        {
        	StringReader tmp_strread = new StringReader(xmlstring); 
        	// Stays null when the result element is missing, and GetDutyCalls then returns null.
        	String xmlinfo = null;

        	try {
        		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        		factory.setNamespaceAware(false);
        		XmlPullParser myparser;
				myparser = factory.newPullParser();
        		myparser.setInput(tmp_strread);
        		
        		int eventType = myparser.getEventType();
        		String tagname = myparser.getName();
        		while (eventType != XmlPullParser.END_DOCUMENT) {
        			if (tagname != null)
        			{
        				if (eventType == XmlPullParser.START_TAG)
    					{
        					if (tagname.equalsIgnoreCase("TelMeDutyCallListForDutyResult"))
	    				{
        						// The element's text is JSON; a later matching element overwrites
        						// an earlier one.
        						xmlinfo = myparser.nextText();
	    				}
    					}
    					else if (eventType == XmlPullParser.END_TAG)
    					{
    						if (tagname.equalsIgnoreCase("TelMeDutyCallListForDutyResult"))
    	    				{
    	    					
    	    				}
    					}
        			}
        			
        			eventType = myparser.next();
        			tagname = myparser.getName();
        		}
        		// Reached only when the XML walk completes; on a parse or I/O error the method
        		// returns null at its end.
        		return GetDutyCalls(xmlinfo);
        	} catch (MalformedURLException e) {
        		e.printStackTrace();
        	} catch (XmlPullParserException e) {
        		e.printStackTrace();
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
			return null;
        }
		/**
		 * Parse duty calls from json of the form:
		 * 
		 * {"tmdutycalls":[{"DutyId":..., "DutyCallId":..., "DutyCallTypeId":...,
		 *   "ExpectedTime":"/Date(...)/", "PreTime":"/Date(...)/", "PostTime":"/Date(...)/",
		 *   "ActualTime":"/Date(...)/", "CallerID":...}]}
		 */
        public static List<DutyCall> GetDutyCalls(String xmlinfo)
        {
        		// Unquote CallerID objects that were sent as strings.
        		if (xmlinfo != null)
        		{
        			// Matches a CallerID whose value is a quoted object that ends its enclosing
        			// object, and keeps group 2 so the replacement drops the quotes; only word
        			// characters, quotes, colons, commas and spaces are allowed inside, so a value
        			// holding a dot, dash or nested brace stays quoted.
        			final String target = "\"CallerID\":(\")(\\{\"[\\w\":,\\s]+\\})(\")\\}";
                	final Pattern replaceregex = Pattern.compile(target);
                	final Matcher matcher = replaceregex.matcher(xmlinfo);
                	xmlinfo = matcher.replaceAll("\"CallerID\":$2}");
        		}
        		if (xmlinfo == null)
        		{
        			return null;
        		}
        		try {
        			JSONObject jobj = new JSONObject(xmlinfo);
        			// This parse only tests whether tmdutycalls is readable as an array; any
        			// failure, including text that is not a JSON object, leads to the bracket
        			// wrapping.
        			jobj.getJSONArray("tmdutycalls");
				} catch (Exception e) {
					// Not an array: wrap it in square brackets.
					xmlinfo = addSquareBrackets(xmlinfo, "tmdutycalls");
				}
        		// Stays null if the wrapped text still cannot be read; an error on one entry
        		// returns the calls read before it, because the list exists before the loop.
        		List<DutyCall> calls = null;
				try {
					JSONObject jobj = new JSONObject(xmlinfo);
					
					JSONArray jarr = jobj.getJSONArray("tmdutycalls");
					calls = new ArrayList<DutyCall>();
					for (int i=0; i < jarr.length(); i++)
					{
						JSONObject o = jarr.getJSONObject(i);
						// getInt and getString throw JSONException for a missing key, so every
						// entry needs all seven fields read here.
						int DutyId = o.getInt("DutyId");
						int DutyCallId = o.getInt("DutyCallId");
						int DutyCallTypeId = o.getInt("DutyCallTypeId");
						Date ExpectedTime = DateUtil.parseDate(o.getString("ExpectedTime"));
						Date PreTime = DateUtil.parseDate(o.getString("PreTime"));
						Date PostTime = DateUtil.parseDate(o.getString("PostTime"));
						Date ActualTime = DateUtil.parseDate(o.getString("ActualTime"));
						final DutyCall dutyCall = new DutyCall(DutyId, DutyCallId, DutyCallTypeId, ExpectedTime, PreTime, PostTime, ActualTime);
						calls.add(dutyCall);
					}

				} catch (JSONException e) {
					e.getMessage();
				}
				return calls;
        }
		/**
		 * GetTelMeDocuments.
		 * 
		 * Returns List of documents from the TelMeBranchControlRoomInfoResult xml,
		 * whose TelMeControlRoomInfo json holds a "TelMeDocuments" array.
		 */
        public static List<Document> GetTelMeDocuments(String xmlstring)
        {
        	List<Document> dataSet = null;
        		StringReader tmp_strread = new StringReader(xmlstring); 
        		String xmlinfo = null;

        		try {
        			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        			factory.setNamespaceAware(false);
        			XmlPullParser myparser;
    				myparser = factory.newPullParser();
    				myparser.setInput(tmp_strread);
    	    		
    	    		int eventType = myparser.getEventType();
    	    		String tagname = myparser.getName();
    	    		boolean loop = true;
    	    		while (eventType != XmlPullParser.END_DOCUMENT && loop == true) {
    	    			if (tagname != null)
    	    			{
    	    				if (eventType == XmlPullParser.START_TAG)
    						{
    	    					if (tagname.equalsIgnoreCase("TelMeBranchControlRoomInfoResult"))
    							{
    	    						// This text is a JSON object whose TelMeControlRoomInfo value
    	    						// is itself a JSON string, so two JSON parses follow.
    	    						xmlinfo = myparser.nextText();
    							}
    						}
    						else if (eventType == XmlPullParser.END_TAG)
    						{
    							if (tagname.equalsIgnoreCase("TelMeBranchControlRoomInfoResult"))
    							{
    								loop = false;
    							}
    						}
    	    			}
    	    			
    	    			eventType = myparser.next();
    	    			tagname = myparser.getName();
    				}
					// Without the result element the method returns null.
					if (xmlinfo == null)
					{
						return dataSet;
					}
					try {
						JSONObject result = new JSONObject(xmlinfo);
					
						// getString throws JSONException when the key is missing, which leaves
						// dataSet null.
						String TelMeControlRoomInfor = result.getString("TelMeControlRoomInfo");
					
						boolean is_empty = TelMeControlRoomInfor != null || TelMeControlRoomInfor.length() > 0 ? true:false;
					
						if (is_empty) {
							// The inner JSON replaces the outer object, and TelMeDocuments is read
							// from it.
							result = new JSONObject(TelMeControlRoomInfor);
						}
					
						JSONArray jarr = result.getJSONArray("TelMeDocuments");
						// Created before the loop, so an error on one entry returns the documents
						// read before it.
						dataSet = new ArrayList<Document>();
						for (int i=0; i < jarr.length(); i++)
						{
							JSONObject tmobj = jarr.getJSONObject(i);
							String Filename = tmobj.getString("Filename");
							String Name = tmobj.getString("Name");
							String ModifiedBy = tmobj.getString("ModifiedBy");
							int DocumentId = tmobj.getInt("DocumentId");
							// Every document gets the TEXT file type; no type field is read from
							// the JSON.
							DocumentFileType FunctionName = DocumentFileType.TEXT;
							Boolean IsEnabled = tmobj.getBoolean("IsEnabled");
							Date ModifiedAt = DateUtil.parseDateAlternative(tmobj.getString("ModifiedAt"));
							Date ReviewDate = DateUtil.parseDateAlternative(tmobj.getString("ReviewDate"));
							String TypeName = tmobj.getString("TypeName");
							Document tmdoc = new Document(Filename, Name, ModifiedBy, DocumentId, FunctionName, IsEnabled, ModifiedAt, ReviewDate, TypeName);
							dataSet.add(tmdoc);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
    				} catch (MalformedURLException e) {
    					e.printStackTrace();
    				} catch (XmlPullParserException e) {
    					e.printStackTrace();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}

                		// Null when the element is missing or the JSON fails before the list
                		// exists; otherwise the documents read so far.
                		return dataSet;
        	}
			
               /**
                * GetContactDetails.
                * 
                * Returns the first contact details entry of the given json array.
                */
        public static ContactDetails GetContactDetails(String finalString)
        {
                	ContactDetails result;
                	
                	// The caller passes a JSON array; org.json accepts the unquoted key
                	// tmcontactdetails, so the wrapper parses as an object.
                	finalString = "{tmcontactdetails: " + finalString + "}";
        			
        			try {
        				JSONObject jobj = new JSONObject(finalString);
        				JSONArray jarr = jobj.getJSONArray("tmcontactdetails");
        				result = null;
        				// Only index 0 is read; an empty array throws JSONException and the method
        				// returns null.
        				JSONObject o = jarr.getJSONObject(0);
        				String ContactValue = o.getString("ContactValue");
        				String ContactType = o.getString("ContactType");
        				// getBoolean accepts a JSON boolean or the text true or false in any case;
        				// anything else throws and gives null.
        				Boolean IsActive = o.getBoolean("IsActive");
        				result = new ContactDetails(ContactValue, ContactType, IsActive);
    				} catch (JSONException e) {
    				
    				result = null;
    				
    				e.printStackTrace();
    			}
        					return result;
        }

        /**
         * Loads a bitmap from a url into an ImageView.
         */
        public class BitmapLoad extends AsyncTask<String, Void, Bitmap>
        {
        	/**
        	 * Stays null when the url cannot be opened or decoded, and onPostExecute then passes
        	 * null to the view.
        	 */
        	private Bitmap bm;
        	private ImageView imgstr;
        	private String bmurlstr;

        	/**
        	 * Being a non-static inner class, it can only be created through an XmlParser
        	 * instance.
        	 */
        	public BitmapLoad(ImageView imgstr, String bmurlstr)
        	{
        		this.imgstr = imgstr;
        		this.bmurlstr = bmurlstr;
        	}

        	@Override
        	protected Bitmap doInBackground(String... urls) {
        		try {
        			InputStream is = (InputStream) new URL(bmurlstr).getContent();
        			try {
        				// decodeStream returns null for data it cannot decode, so bm can be null
        				// without an exception; the finally block closes the stream either way.
        				bm = BitmapFactory.decodeStream(is);
        			} finally {
        				is.close();
        			}
        		} catch (MalformedURLException e) {
        			e.printStackTrace();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        		return bm;
        	}

        	@Override
        	protected void onPostExecute(Bitmap result) {
        		// Runs on the main thread, so the view can be updated here.
        		imgstr.setImageBitmap(result);
        	}
        }
}
