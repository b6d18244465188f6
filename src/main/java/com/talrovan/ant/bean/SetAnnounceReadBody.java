/*
 * Maps the Body of the announcement read reply. With strict=false, unknown elements are skipped,
 * and response stays null when SetAnnounceReadResponse is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class SetAnnounceReadBody
{
	@Element(name = "SetAnnounceReadResponse", required = false)
	public SetAnnounceReadResponse response;

	public SetAnnounceReadResponse getResponse()
	{
		return this.response;
	}

	public void setResponse(SetAnnounceReadResponse response)
	{
		this.response = response;
	}
}
