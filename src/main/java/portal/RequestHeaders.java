/*
 * Builds the HTTP headers that identify the disc, organization and player. Disc-Id and
 * Organization-Id are always added. When the capability check passes, player, volume, PMSN and
 * unformatted ids come from the environment; otherwise fixed Player-Id and PMSN values are sent
 * and the volume headers are left out.
 */
package portal;

public class RequestHeaders extends HttpHeaders {
    /**
     * Field initializers run before the constructor body, so both ids are set by the time the
     * headers are added.
     */
    private String discId = ValueParser.getFormattedDiscId();
    private String organizationId = ValueParser.getCertificateId();
    
    public RequestHeaders() {
        addHeader("Disc-Id", discId);
        addHeader("Organization-Id", organizationId);
        
        if(BluRayEnvironment.isCapabilityEnabled()) {
        	addHeader("Player-Id", BluRayEnvironment.getDeviceBindingId());            
            addHeader("Volume-Id", BluRayEnvironment.getVolumeId());
            addHeader("PMSN", BluRayEnvironment.getPmsnEncoded());
            addHeader("Unformatted-Disc-Id", ValueParser.getDiscId());
            addHeader("Unformatted-Player-Id", BluRayEnvironment.getDeviceBindingIdEncoded());
            addHeader("Unformatted-Volume-Id", BluRayEnvironment.getVolumeIdEncoded());
        } else {
            addHeader("Player-Id", "00000000-0000-0000-0000-000000000000");
            addHeader("PMSN", "null");
        }        
    }
}
