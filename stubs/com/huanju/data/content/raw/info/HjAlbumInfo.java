// Stand-in for the content SDK's album of a list; the stand-in client keeps no albums.
package com.huanju.data.content.raw.info;

public class HjAlbumInfo {
}
