/*
 * Holds one selectable work monitor view: its display name and ids; loadWorkMonitor sends the view
 * id to request that view's calls.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

public class WorkMonitorViewData {
	private final String name;
	private final int entityId, viewId;
	
	public WorkMonitorViewData(String name, int entityId, int viewId) {
		this.name = name;
		this.entityId = entityId;
		this.viewId = viewId;
	}
	
	public String getName() {
		return name;
	}
	
	public int getEntityId() {
		return entityId;
	}
	
	public int getViewId() {
		return viewId;
	}
}
