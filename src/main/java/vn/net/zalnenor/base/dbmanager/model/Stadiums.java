/*
 * ActiveAndroid model for the Stadiums table. Matches refer to a stadium through stadium_id, and
 * DatabaseManager looks a stadium up by Id. Capacity and constructed are stored as text, so any
 * arithmetic on them needs parsing first. toString returns the name.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Stadiums")
public class Stadiums extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
    @Column(name = "team_name")
    public String team_name;
    @Column(name = "address")
    public String address;
    @Column(name = "constructed")
    public String constructed;
    @Column(name = "capacity")
    public String capacity;
    @Column(name = "description")
    public String description;

    public String toString() {
        return this.name;
    }
}
