// Stand-in for the QuickSDK channel SDK (a sign-in and billing service).
package com.quicksdk.entity;

/** The role that the game reports; the stand-in keeps each value. */
public class GameRoleInfo {
    public String serverID, serverName, gameRoleName, gameRoleID, gameBalance, vipLevel, gameUserLevel, partyName,
            roleCreateTime, partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName, professionId, profession,
            friendlist;

    public void setServerID(String value) { serverID = value; }
    public void setServerName(String value) { serverName = value; }
    public void setGameRoleName(String value) { gameRoleName = value; }
    public void setGameRoleID(String value) { gameRoleID = value; }
    public void setGameBalance(String value) { gameBalance = value; }
    public void setVipLevel(String value) { vipLevel = value; }
    public void setGameUserLevel(String value) { gameUserLevel = value; }
    public void setPartyName(String value) { partyName = value; }
    public void setRoleCreateTime(String value) { roleCreateTime = value; }
    public void setPartyId(String value) { partyId = value; }
    public void setGameRoleGender(String value) { gameRoleGender = value; }
    public void setGameRolePower(String value) { gameRolePower = value; }
    public void setPartyRoleId(String value) { partyRoleId = value; }
    public void setPartyRoleName(String value) { partyRoleName = value; }
    public void setProfessionId(String value) { professionId = value; }
    public void setProfession(String value) { profession = value; }
    public void setFriendlist(String value) { friendlist = value; }
}
