/*
 * Bundles a room list, a list of per-room maps, the selected room with its id and position, and a
 * code and message. The empty constructor marks no selection with an id of -1 and a position of 0.
 * The full constructor takes every selection value from the caller.
 */
package com.smarthome.mili.mihome.family.bean;

import com.smarthome.mili.mihome.family.db.entity.ObjRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventRoom {
    
    private int code;
    /**
     * Both lists start empty rather than null. The full constructor and the setters replace them
     * with whatever list they are given, including null, and the getters return that same list
     * object.
     */
    private List<ObjRoom> listRoom  = new ArrayList<>();
    private List<HashMap<String,Object>> listRoomMap  = new ArrayList<>();
    private ObjRoom selectRoom ;
    private long  selectRoomId ;
    private int selectRoomItem ;
    private String message = "";



    /**
     * selectRoom stays null here, alongside the -1 id.
     */
    public EventRoom(){

        selectRoomId = -1;
        selectRoomItem = 0;
    }

    /**
     * Does not touch code or message, which remain 0 and the empty string.
     */
    public EventRoom(List<ObjRoom> listRoom, List<HashMap<String, Object>> listRoomMap,
                     long selectRoomId,ObjRoom selectRoom,int selectRoomItem) {

        this.listRoom = listRoom;
        this.listRoomMap = listRoomMap;
        this.selectRoomId = selectRoomId;
        this.selectRoom = selectRoom;
        this.selectRoomItem = selectRoomItem;
    }




    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public List<ObjRoom> getListRoom() {
        return listRoom;
    }

    public void setListRoom(List<ObjRoom> listRoom) {
        this.listRoom = listRoom;
    }

    public List<HashMap<String, Object>> getListRoomMap() {
        return listRoomMap;
    }

    public void setListRoomMap(List<HashMap<String, Object>> listRoomMap) {
        this.listRoomMap = listRoomMap;
    }

    public long getSelectRoomId() {
        return selectRoomId;
    }

    public void setSelectRoomId(long selectRoomId) {
        this.selectRoomId = selectRoomId;
    }

    public ObjRoom getSelectRoom() {
        return selectRoom;
    }

    public void setSelectRoom(ObjRoom selectRoom) {
        this.selectRoom = selectRoom;
    }

    public int getSelectRoomItem() {
        return selectRoomItem;
    }

    public void setSelectRoomItem(int selectRoomItem) {
        this.selectRoomItem = selectRoomItem;
    }
}
