// Stand-in for WebRTC (org.webrtc) MediaStream, as shipped inside the 7moor video SDK, which no
// registry serves: an audio/video stream; the stand-in carries no media.
package org.webrtc;

public class MediaStream {
}
