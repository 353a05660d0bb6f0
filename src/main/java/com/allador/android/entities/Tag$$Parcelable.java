/*
 * Wraps a Tag so it can travel in an Android Parcel: writeToParcel writes a presence marker and
 * then the fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.allador.android.entities;

public class Tag$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.allador.android.entities.Tag>  {

  private com.allador.android.entities.Tag tag$$0;

  public Tag$$Parcelable(android.os.Parcel parcel$$3) {
    com.allador.android.entities.Tag tag$$1;
    // -1 marks a null Tag, as written by writeToParcel; any other value means the three fields
    // follow.
    if(parcel$$3.readInt() == -1) 
      tag$$1 = null;
    else 
      tag$$1 = readcom_allador_android_entities_Tag(parcel$$3);
    tag$$0 = tag$$1;
  }

  public Tag$$Parcelable(com.allador.android.entities.Tag object$$2) {
    tag$$0 = object$$2;
  }

  /**
   * 0 means no special objects such as file descriptors are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if(tag$$0 == null) 
      parcel$$0.writeInt(-1);
    else {
      parcel$$0.writeInt(1);
      writecom_allador_android_entities_Tag(tag$$0, parcel$$0,flags);
    }
  }

  /**
   * The read order active, text, type must match writecom_allador_android_entities_Tag.
   * Reordering either side shifts every field.
   */
  private com.allador.android.entities.Tag readcom_allador_android_entities_Tag(android.os.Parcel parcel$$1) {
    com.allador.android.entities.Tag tag$$2 = new com.allador.android.entities.Tag();
    // A boolean is stored as an int, 1 for true and 0 for false; reading compares with 1, so any
    // other value gives false.
    tag$$2.active = parcel$$1.readInt() == 1;
    tag$$2.text = parcel$$1.readString();
    tag$$2.type = parcel$$1.readInt();
    return tag$$2;
  }

  private void writecom_allador_android_entities_Tag(com.allador.android.entities.Tag tag$$4, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeInt((tag$$4.active ? 1 : 0));
    parcel$$2.writeString(tag$$4.text);
    parcel$$2.writeInt(tag$$4.type);
  }

  /**
   * Lets Android rebuild the wrapper from a Parcel; callers then unwrap the Tag with getParcel.
   */
  public static final android.os.Parcelable.Creator<com.allador.android.entities.Tag$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<com.allador.android.entities.Tag$$Parcelable>() {
    @Override public com.allador.android.entities.Tag$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new com.allador.android.entities.Tag$$Parcelable(parcel$$5);
    }
    @Override public com.allador.android.entities.Tag$$Parcelable[] newArray(int size) {
      return new com.allador.android.entities.Tag$$Parcelable[size];
    }
  }
  ;

  @Override public com.allador.android.entities.Tag getParcel() {
    return tag$$0;
  }

}
