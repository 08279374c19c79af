/*
 * ActiveAndroid model for the Players table. Every field is a persisted column: pid and team_id
 * are integers and the rest are plain strings, including birthday and height. toString prints the
 * short name field, not full_name.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Players")
public class Players extends Model implements Serializable {
    @Column(name = "birthday")
    public String birthday;
    @Column(name = "clubs")
    public String clubs;
    @Column(name = "full_name")
    public String full_name;
    @Column(name = "height")
    public String height;
    @Column(name = "logo")
    public String logo;
    @Column(name = "name")
    public String name;
    @Column(name = "pid")
    public int pid;
    @Column(name = "playing_clubs")
    public String playing_clubs;
    @Column(name = "position")
    public String position;
    @Column(name = "team_id")
    public int team_id;

    public String toString() {
        return "Name: " + this.name;
    }
}
