/*
 * Location record with two shapes. The two-argument constructor sets code and country, makes
 * domestic true and sets zone and region to empty strings. The three-argument one fixes country to
 * "USA", takes zone and region, and makes domestic false. Fields cannot change after construction.
 */
package portal;

public class RegionInfo {
    private String code;
    private String country;
    private String region;
    private String zone;
    private boolean domestic;

    public RegionInfo(String code, String country)
    {
        this.code = code;
        this.country = country;
        // Empty strings rather than null, so getZone and getRegion return a non-null value for
        // this shape.
        zone = "";
        region = "";
        domestic = true;
    }

    public RegionInfo(String code, String zone, String region)
    {
        this.code = code;
        country = "USA";
        this.zone = zone;
        this.region = region;
        domestic = false;
    }

    public boolean isDomestic()
    {
        return domestic;
    }

    public String getCode()
    {
        return code;
    }

    public String getCountry()
    {
        return country;
    }

    public String getRegion()
    {
        return region;
    }

    public String getZone()
    {
        return zone;
    }
}
