/*
 * Defines message types, in the protocol buffer lite wire format, for requesting assets and for
 * reporting asset updates, plus the list wrappers and request shapes that group them. Each message
 * keeps its fields private and exposes read-only getters, and it is changed only through its
 * nested Builder, which calls copyOnWrite before handing off to a private setter. The library base
 * class runs creation, freezing, merging, stream parsing and parser lookup through each message's
 * dynamicMethod switch. writeTo and getSerializedSize walk the same non-default fields in
 * field-number order, so the two must stay in step. AssetRequestList nests AssetRequest, and
 * AssetUpdateList nests AssetUpdate, which in turn embeds Tag, ZoneEvent and MapEvent entries.
 */
package com.valrorio.meridian;

/**
 * Holds no state of its own and only groups the nested message, enum and interface types; its
 * private constructor keeps it from being instantiated.
 */
public final class trackProto {
  private trackProto() {}
  /**
   * Leaves the registry untouched, because none of the messages here declare extensions and so
   * there is nothing to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Wraps repeated field 1 of AssetRequest entries. On the wire each entry becomes wire tag byte
   * 10, a length varint and the entry's own bytes, so the list message is just those records back
   * to back, and an empty list serializes to zero bytes.
   */
  public  static final class AssetRequestList extends
      com.google.protobuf.GeneratedMessageLite<
          AssetRequestList, AssetRequestList.Builder> implements
      AssetRequestListOrBuilder {
    /**
     * Starts from the shared empty list, which cannot be modified. The first add or set goes
     * through ensureAssetRequestsIsMutable, which swaps in a private modifiable copy.
     */
    private AssetRequestList() {
      assetRequests_ = emptyProtobufList();
    }
    /**
     * The writer and the parser use literals rather than this constant: writeTo passes 1, and the
     * parser matches wire tag 10, which is (1 << 3) | 2 for a length-delimited field. Changing the
     * field number means updating all three places.
     */
    public static final int ASSET_REQUESTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<AssetRequest> assetRequests_;
    /**
     * Hands back the backing list itself, not a copy. After MAKE_IMMUTABLE has run on this
     * message, as it has for DEFAULT_INSTANCE, that list rejects changes; the Builder wraps the
     * list in an unmodifiable view instead.
     */
    public java.util.List<AssetRequest> getAssetRequestsList() {
      return assetRequests_;
    }
    /**
     * Returns the same list object as getAssetRequestsList, only typed through the read interface
     * so callers can treat messages and builders alike.
     */
    public java.util.List<? extends AssetRequestOrBuilder>
        getAssetRequestsOrBuilderList() {
      return assetRequests_;
    }
    public int getAssetRequestsCount() {
      return assetRequests_.size();
    }
    /**
     * Indexes straight into the backing list, so an index outside 0 to getAssetRequestsCount() - 1
     * ends in the list's IndexOutOfBoundsException.
     */
    public AssetRequest getAssetRequests(int index) {
      return assetRequests_.get(index);
    }
    public AssetRequestOrBuilder getAssetRequestsOrBuilder(
        int index) {
      return assetRequests_.get(index);
    }
    /**
     * Lists taken from emptyProtobufList, or frozen by MAKE_IMMUTABLE, report isModifiable as
     * false. Replacing such a list with a mutableCopy before writing leaves the shared empty list,
     * and any frozen list, untouched. Every private list mutator except the clear calls this
     * first.
     */
    private void ensureAssetRequestsIsMutable() {
      if (!assetRequests_.isModifiable()) {
        assetRequests_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(assetRequests_);
       }
    }
    /**
     * Replaces an existing entry, so index must already be in range. The null check runs before
     * the mutable copy, so a rejected null neither copies nor changes the list.
     */
    private void setAssetRequests(
        int index, AssetRequest value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      assetRequests_.set(index, value);
    }
    /**
     * Stores the message the builder produces at this moment. A null builder fails on the build()
     * call after the list may already have been copied, but before the list gains an entry.
     */
    private void setAssetRequests(
        int index, AssetRequest.Builder builderForValue) {
      ensureAssetRequestsIsMutable();
      assetRequests_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end. This keeps the order in which entries are written by writeTo and read
     * back by the parser.
     */
    private void addAssetRequests(AssetRequest value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      assetRequests_.add(value);
    }
    /**
     * Inserts at index and shifts every later entry one place right. An index equal to the current
     * count appends, and anything larger fails inside the list.
     */
    private void addAssetRequests(
        int index, AssetRequest value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      assetRequests_.add(index, value);
    }
    private void addAssetRequests(
        AssetRequest.Builder builderForValue) {
      ensureAssetRequestsIsMutable();
      assetRequests_.add(builderForValue.build());
    }
    private void addAssetRequests(
        int index, AssetRequest.Builder builderForValue) {
      ensureAssetRequestsIsMutable();
      assetRequests_.add(index, builderForValue.build());
    }
    /**
     * Copies each element of values into the list after making the list mutable. The library
     * helper does the copying, so values may be any Iterable, including another message's list.
     */
    private void addAllAssetRequests(
        Iterable<? extends AssetRequest> values) {
      ensureAssetRequestsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, assetRequests_);
    }
    /**
     * Swaps in the shared empty list instead of clearing the old one in place, so a list that a
     * frozen message may still reference is never emptied under it.
     */
    private void clearAssetRequests() {
      assetRequests_ = emptyProtobufList();
    }
    /**
     * Removes one entry and shifts later entries left; an out-of-range index fails inside the list
     * after the copy has been made.
     */
    private void removeAssetRequests(int index) {
      ensureAssetRequestsIsMutable();
      assetRequests_.remove(index);
    }

    /**
     * Writes entries in list order, each as field 1 with its own length prefix. Nothing is written
     * for an empty list, which matches the zero size that getSerializedSize reports.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < assetRequests_.size(); i++) {
        output.writeMessage(1, assetRequests_.get(i));
      }
    }

    /**
     * Sums, for each entry, the wire tag byte, the length varint and the entry's body. Example:
     * one AssetRequest holding only locationId "L1" is 4 bytes (wire tag 18, length 2, two bytes
     * of text), so its list entry costs 1 + 1 + 4 = 6 and the whole list is 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize holds -1 until a size has been stored, so later calls return the
      // cached figure without walking the entries again.
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < assetRequests_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, assetRequests_.get(i));
      }
      // The cache is never reset here, so it depends on the message not changing after its size
      // was first computed. Builder mutators call copyOnWrite before any private setter runs.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads a varint length first and then exactly that many bytes as one message, so several
     * messages can follow one another on one stream. The read starts from DEFAULT_INSTANCE.
     */
    public static AssetRequestList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequestList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Treats the whole ByteString as one message; bytes that do not parse end in
     * InvalidProtocolBufferException.
     */
    public static AssetRequestList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetRequestList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetRequestList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetRequestList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, unlike parseDelimitedFrom, which stops after the
     * length-prefixed block.
     */
    public static AssetRequestList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequestList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads fields from an already wrapped coded stream until it reports end of input.
     */
    public static AssetRequestList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequestList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins from DEFAULT_INSTANCE, so a new builder starts with an empty list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder. Merging appends repeated fields and the start is
     * empty, so the result holds the prototype's entries in the same order.
     */
    public static Builder newBuilder(AssetRequestList prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps a working message in the inherited field instance. Each mutator calls copyOnWrite and
     * then the message's private setter, and returns this so calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AssetRequestList, Builder> implements
        AssetRequestListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Wraps the working list in an unmodifiable view, so callers cannot add to it without going
       * through copyOnWrite and the mutators below.
       */
      public java.util.List<AssetRequest> getAssetRequestsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAssetRequestsList());
      }
      public int getAssetRequestsCount() {
        return instance.getAssetRequestsCount();
      }
      public AssetRequest getAssetRequests(int index) {
        return instance.getAssetRequests(index);
      }
      /**
       * copyOnWrite has to come first: it gives the builder its own message before the private
       * setter changes the list in place, so a message already built from this builder keeps its
       * entries.
       */
      public Builder setAssetRequests(
          int index, AssetRequest value) {
        copyOnWrite();
        instance.setAssetRequests(index, value);
        return this;
      }
      public Builder setAssetRequests(
          int index, AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAssetRequests(index, builderForValue);
        return this;
      }
      public Builder addAssetRequests(AssetRequest value) {
        copyOnWrite();
        instance.addAssetRequests(value);
        return this;
      }
      public Builder addAssetRequests(
          int index, AssetRequest value) {
        copyOnWrite();
        instance.addAssetRequests(index, value);
        return this;
      }
      public Builder addAssetRequests(
          AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetRequests(builderForValue);
        return this;
      }
      public Builder addAssetRequests(
          int index, AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetRequests(index, builderForValue);
        return this;
      }
      /**
       * Takes any Iterable of entries; addAllAssetRequests on the message describes how they are
       * copied.
       */
      public Builder addAllAssetRequests(
          Iterable<? extends AssetRequest> values) {
        copyOnWrite();
        instance.addAllAssetRequests(values);
        return this;
      }
      public Builder clearAssetRequests() {
        copyOnWrite();
        instance.clearAssetRequests();
        return this;
      }
      /**
       * Leaves the index check to the list, so a bad index fails after copyOnWrite has already
       * run.
       */
      public Builder removeAssetRequests(int index) {
        copyOnWrite();
        instance.removeAssetRequests(index);
        return this;
      }

    }
    /**
     * Serves as the dispatch point the library base class calls for lifecycle steps. Each case
     * below answers one MethodToInvoke, and arg0 and arg1 are used only by VISIT and
     * MERGE_FROM_STREAM.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AssetRequestList();
        }
        // Returns a non-null object whatever the field values. No field is checked, so every
        // AssetRequestList counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the one list, so any later write has to copy it first. The entries are messages
        // and are not touched here.
        case MAKE_IMMUTABLE: {
          assetRequests_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Applies the visitor field by field against other. Under a merge the visitor appends
        // other's entries after this message's entries; for example, [a] merged with [b, c] gives
        // [a, b, c].
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AssetRequestList other = (AssetRequestList) arg1;
          assetRequests_= visitor.visitList(assetRequests_, other.assetRequests_);
          // The empty branch means this message has no presence bits to combine on merge.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads fields until the stream ends or an end-group tag appears, merging them into this
        // instance. A later occurrence of the repeated field appends rather than replaces.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              // readTag yields 0 at the end of input, and the first case turns that into the loop
              // exit.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any wire tag other than 10 is skipped and its bytes dropped, so unknown fields
                // are not kept and vanish if this message is written again. skipField returns
                // false for an end-group tag, which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 10 is field 1 with wire type 2. It holds a length-prefixed
                // AssetRequest, which is parsed by that type's parser and appended.
                case 10: {
                  // A new instance starts with the unmodifiable empty list, so the first entry
                  // parsed forces a copy here.
                  if (!assetRequests_.isModifiable()) {
                    assetRequests_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(assetRequests_);
                  }
                  assetRequests_.add(
                      input.readMessage(AssetRequest.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors travel as
            // RuntimeException. setUnfinishedMessage attaches this partly filled message, so a
            // catcher can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain IOExceptions are first turned into InvalidProtocolBufferException with the
            // same message, so callers unwrap one exception type either way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM, which has no return. After a
        // parse the merged fields stay in this instance, and the call itself returns the default
        // instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Uses double-checked locking. The unsynchronized read of the volatile PARSER covers the
        // common case, and the second read under the class lock ensures only one parser is created
        // even when threads race here.
        case GET_PARSER: {
          com.google.protobuf.Parser<AssetRequestList> parser = PARSER;
          if (parser == null) {
            synchronized (AssetRequestList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    // Any MethodToInvoke value without a case above ends in this exception.
    throw new UnsupportedOperationException();
  }


    /**
     * Holds the shared, frozen empty message. It serves as the prototype for builders and parsing,
     * and getDefaultInstance returns it.
     */
    private static final AssetRequestList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AssetRequestList();
      // Freezing the list means an add on the default instance's list fails, rather than altering
      // the prototype that every builder starts from.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AssetRequestList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case. It is volatile, so a parser stored by one thread is
     * seen fully built by the others.
     */
    private static volatile com.google.protobuf.Parser<AssetRequestList> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case, so the parser is created
     * on first use.
     */
    public static com.google.protobuf.Parser<AssetRequestList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can accept either one without
   * caring which it has.
   */
  public interface AssetRequestListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<AssetRequest> getAssetRequestsList();
    AssetRequest getAssetRequests(int index);
    int getAssetRequestsCount();
  }
  /**
   * Carries a resource type enum (field 1), one location id string (field 2) and a repeated list
   * of resource id strings (field 3). On the wire, a zero enum, an empty string or an empty list
   * is simply not written.
   */
  public  static final class AssetRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AssetRequest, AssetRequest.Builder> implements
      AssetRequestOrBuilder {
    /**
     * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and VISIT never meet a null.
     */
    private AssetRequest() {
      locationId_ = "";
      resourceIds_ = emptyProtobufList();
    }
    /**
     * Wire numbers 0 to 4 map to named constants. UNRECOGNIZED, with -1, is never sent on the
     * wire; it only stands in when a stored number matches no constant.
     */
    public enum ResourceType
        implements com.google.protobuf.Internal.EnumLite {
      LOCATION(0),
      TAG(1),
      FLOOR(2),
      LABEL(3),
      ZONE(4),
      UNRECOGNIZED(-1),
      ;

      public static final int LOCATION_VALUE = 0;
      public static final int TAG_VALUE = 1;
      public static final int FLOOR_VALUE = 2;
      public static final int LABEL_VALUE = 3;
      public static final int ZONE_VALUE = 4;


      /**
       * Returns the number stored at construction, so UNRECOGNIZED yields -1.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResourceType valueOf(int value) {
        // Kept as a deprecated alias that returns exactly what forNumber returns.
        return forNumber(value);
      }

      /**
       * Returns null for any number outside 0 to 4, including -1, so UNRECOGNIZED never comes from
       * here; getResourceType turns that null into UNRECOGNIZED.
       */
      public static ResourceType forNumber(int value) {
        switch (value) {
          case 0: return LOCATION;
          case 1: return TAG;
          case 2: return FLOOR;
          case 3: return LABEL;
          case 4: return ZONE;
          default: return null;
        }
      }

      /**
       * Exposes the number lookup as an EnumLiteMap for library code that works on any lite enum.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<ResourceType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Hands every lookup to forNumber, so its null for an unknown number passes through
       * unchanged.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ResourceType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ResourceType>() {
              public ResourceType findValueByNumber(int number) {
                return ResourceType.forNumber(number);
              }
            };


      private final int value;

      private ResourceType(int value) {
        this.value = value;
      }

    }

    // Bit flags carried over on merge.
    private int bitField0_;
    public static final int RESOURCE_TYPE_FIELD_NUMBER = 1;
    /**
     * Kept as the raw int rather than the enum, so numbers that ResourceType does not name survive
     * a parse and are written back unchanged.
     */
    private int resourceType_;
    public int getResourceTypeValue() {
      return resourceType_;
    }
    /**
     * Example: a stored 2 gives FLOOR. A stored 9 gives null from forNumber and so UNRECOGNIZED,
     * while getResourceTypeValue still returns 9.
     */
    public ResourceType getResourceType() {
      ResourceType result = ResourceType.forNumber(resourceType_);
      return result == null ? ResourceType.UNRECOGNIZED : result;
    }
    /**
     * Stores any int without a range check, which lets a caller keep a number this enum does not
     * name.
     */
    private void setResourceTypeValue(int value) {
      resourceType_ = value;
    }
    /**
     * Rejects null and stores the constant's number. A stored 0 (LOCATION) is later left out by
     * writeTo.
     */
    private void setResourceType(ResourceType value) {
      if (value == null) {
        throw new NullPointerException();
      }

        resourceType_ = value.getNumber();

    }
    /**
     * Resets to 0, the LOCATION number, which is also the value an unset field reads as.
     */
    private void clearResourceType() {
      resourceType_ = 0;
    }

    /**
     * Field 2 with wire type 2 gives parser wire tag 18.
     */
    public static final int LOCATION_ID_FIELD_NUMBER = 2;
    private String locationId_;
    public String getLocationId() {
      return locationId_;
    }
    /**
     * Encodes the stored String to UTF-8 on every call instead of caching the bytes.
     */
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    /**
     * Refuses null. An empty string is accepted, equals the cleared state, and so is not written.
     */
    private void setLocationId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      locationId_ = value;
    }
    private void clearLocationId() {

      // The default instance's locationId_ is the "" set in the constructor, so this amounts to
      // assigning "".
      locationId_ = getDefaultInstance().getLocationId();
    }
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so the field only ever holds text
      // that round-trips through UTF-8.
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    /**
     * Field 3 with wire type 2 gives wire tag 26, which fits in one byte.
     */
    public static final int RESOURCE_IDS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<String> resourceIds_;
    /**
     * Returns the backing list directly; getAssetRequestsList describes the frozen case.
     */
    public java.util.List<String>
        getResourceIdsList() {
      return resourceIds_;
    }
    public int getResourceIdsCount() {
      return resourceIds_.size();
    }
    public String getResourceIds(int index) {
      return resourceIds_.get(index);
    }
    /**
     * Encodes one element to UTF-8 on each call; an index out of range fails inside the list.
     */
    public com.google.protobuf.ByteString
        getResourceIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          resourceIds_.get(index));
    }
    /**
     * Follows the same copy-before-write rule as the other repeated fields: a frozen or shared
     * empty list is swapped for a modifiable copy before any change.
     */
    private void ensureResourceIdsIsMutable() {
      if (!resourceIds_.isModifiable()) {
        resourceIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(resourceIds_);
       }
    }
    /**
     * Rejects null before the list is copied. An empty string is stored and, unlike the scalar
     * location id, is still written, because writeTo sends every repeated entry.
     */
    private void setResourceIds(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureResourceIdsIsMutable();
      resourceIds_.set(index, value);
    }
    /**
     * Appends; empty strings are allowed and kept as entries.
     */
    private void addResourceIds(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureResourceIdsIsMutable();
      resourceIds_.add(value);
    }
    /**
     * Has no null check of its own; copying the elements is left to the library helper once the
     * list is mutable.
     */
    private void addAllResourceIds(
        Iterable<String> values) {
      ensureResourceIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, resourceIds_);
    }
    /**
     * Replaces the list with the shared empty one rather than clearing the old list in place.
     */
    private void clearResourceIds() {
      resourceIds_ = emptyProtobufList();
    }
    /**
     * Checks for null and for valid UTF-8 before making the list mutable, so rejected input leaves
     * the list, and which list object it is, unchanged.
     */
    private void addResourceIdsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureResourceIdsIsMutable();
      resourceIds_.add(value.toStringUtf8());
    }

    /**
     * Writes fields in ascending number order: the enum only when it is not 0, the location id
     * only when it is non-empty, then one record per resource id.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // LOCATION is 0, the value a reader assumes when the field is missing, so leaving it out
      // loses nothing.
      if (resourceType_ != ResourceType.LOCATION.getNumber()) {
        output.writeEnum(1, resourceType_);
      }
      if (!locationId_.isEmpty()) {
        output.writeString(2, getLocationId());
      }
      // Each id becomes its own record with wire tag 26, a length and the bytes. Strings cannot be
      // packed, so n ids cost n wire tags.
      for (int i = 0; i < resourceIds_.size(); i++) {
        output.writeString(3, resourceIds_.get(i));
      }
    }

    /**
     * Mirrors writeTo condition by condition. A field added to one method and not the other makes
     * the cached size disagree with the bytes actually written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A non-zero enum costs the one-byte wire tag plus its varint; for example, FLOOR (2) adds 1
      // + 1 = 2 bytes.
      if (resourceType_ != ResourceType.LOCATION.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, resourceType_);
      }
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLocationId());
      }
      {
        // Example: ids "ab" and "xyz" give dataSize (1 + 2) + (1 + 3) = 7, because
        // computeStringSizeNoTag counts the length varint and the UTF-8 bytes but no wire tag. The
        // wire tag bytes are added separately below.
        int dataSize = 0;
        for (int i = 0; i < resourceIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(resourceIds_.get(i));
        }
        // Adds the string bodies; the per-entry wire tag cost follows, giving 7 + 2 = 9 for the
        // two-id example.
        size += dataSize;
        // each resource id carries a one-byte tag
        size += 1 * getResourceIdsList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Performs the same length-prefixed read as AssetRequestList.parseDelimitedFrom and produces
     * one AssetRequest per call.
     */
    public static AssetRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses a whole ByteString as one AssetRequest; invalid UTF-8 in either string field makes it
     * fail.
     */
    public static AssetRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default: LOCATION type, empty location id, no resource ids.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's enum and location id when they are non-default, and appends its
     * resource ids to the empty start, so the builder mirrors the prototype.
     */
    public static Builder newBuilder(AssetRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Forwards reads to instance. For writes it runs copyOnWrite and then the message's private
     * setter, returning this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AssetRequest, Builder> implements
        AssetRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getResourceTypeValue() {
        return instance.getResourceTypeValue();
      }
      /**
       * Passes the raw number through unchecked, so the builder can carry numbers that
       * ResourceType does not name.
       */
      public Builder setResourceTypeValue(int value) {
        copyOnWrite();
        instance.setResourceTypeValue(value);
        return this;
      }
      public ResourceType getResourceType() {
        return instance.getResourceType();
      }
      public Builder setResourceType(ResourceType value) {
        copyOnWrite();
        instance.setResourceType(value);
        return this;
      }
      public Builder clearResourceType() {
        copyOnWrite();
        instance.clearResourceType();
        return this;
      }

      public String getLocationId() {
        return instance.getLocationId();
      }
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      public Builder setLocationId(
          String value) {
        copyOnWrite();
        instance.setLocationId(value);
        return this;
      }
      public Builder clearLocationId() {
        copyOnWrite();
        instance.clearLocationId();
        return this;
      }
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationIdBytes(value);
        return this;
      }

      /**
       * Returns an unmodifiable view, so the builder's list cannot change without copyOnWrite.
       */
      public java.util.List<String>
          getResourceIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getResourceIdsList());
      }
      public int getResourceIdsCount() {
        return instance.getResourceIdsCount();
      }
      public String getResourceIds(int index) {
        return instance.getResourceIds(index);
      }
      public com.google.protobuf.ByteString
          getResourceIdsBytes(int index) {
        return instance.getResourceIdsBytes(index);
      }
      public Builder setResourceIds(
          int index, String value) {
        copyOnWrite();
        instance.setResourceIds(index, value);
        return this;
      }
      public Builder addResourceIds(
          String value) {
        copyOnWrite();
        // Appends one id to the working copy; null is rejected by the message's addResourceIds.
        instance.addResourceIds(value);
        return this;
      }
      public Builder addAllResourceIds(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllResourceIds(values);
        return this;
      }
      public Builder clearResourceIds() {
        copyOnWrite();
        instance.clearResourceIds();
        return this;
      }
      public Builder addResourceIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addResourceIdsBytes(value);
        return this;
      }

    }
    /**
     * Uses the same dispatch scheme as AssetRequestList.dynamicMethod, with cases for the three
     * AssetRequest fields.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AssetRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the list needs freezing, since the int and String fields cannot be changed in
        // place.
        case MAKE_IMMUTABLE: {
          resourceIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AssetRequest other = (AssetRequest) arg1;
          // The flags tell the visitor which side holds a non-default value, and under a merge
          // other's value wins when its flag is set. For example, this FLOOR merged with another
          // LOCATION stays FLOOR, but merged with another ZONE it becomes ZONE.
          resourceType_ = visitor.visitInt(resourceType_ != 0, resourceType_,
              other.resourceType_ != 0, other.resourceType_);
          // Strings follow the same rule: an empty other.locationId_ leaves this value in place,
          // and a non-empty one replaces it.
          locationId_ = visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          // Merging appends other's resource ids after this message's ids.
          resourceIds_= visitor.visitList(resourceIds_, other.resourceIds_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 8 is field 1 as a varint. The raw number is stored without checking it
                // against ResourceType, which matches setResourceTypeValue.
                case 8: {
                  int rawValue = input.readEnum();

                  resourceType_ = rawValue;
                  break;
                }
                // Wire tag 18. readStringRequireUtf8 rejects invalid UTF-8 with
                // InvalidProtocolBufferException, and if the field appears twice the later value
                // replaces the earlier one.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                // Wire tag 26. The string is read before the list is copied, so a UTF-8 failure
                // leaves the list as it was.
                case 26: {
                  String s = input.readStringRequireUtf8();
                  if (!resourceIds_.isModifiable()) {
                    resourceIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(resourceIds_);
                  }
                  resourceIds_.add(s);
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also serves as the landing point for MERGE_FROM_STREAM's fall-through, as in
        // AssetRequestList.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Uses the same lazy, lock-guarded creation as AssetRequestList, locking on
        // AssetRequest.class.
        case GET_PARSER: {
          com.google.protobuf.Parser<AssetRequest> parser = PARSER;
          if (parser == null) {
            synchronized (AssetRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * Holds the frozen empty AssetRequest: LOCATION type, empty location id, no resource ids.
     */
    private static final AssetRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AssetRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AssetRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AssetRequest> PARSER;

    public static com.google.protobuf.Parser<AssetRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by AssetRequest and its Builder. It covers both the raw and the enum
   * form of the type, and both the String and byte forms of each id.
   */
  public interface AssetRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getResourceTypeValue();
    AssetRequest.ResourceType getResourceType();

    String getLocationId();
    com.google.protobuf.ByteString
        getLocationIdBytes();

    java.util.List<String>
        getResourceIdsList();
    int getResourceIdsCount();
    String getResourceIds(int index);
    com.google.protobuf.ByteString
        getResourceIdsBytes(int index);
  }
  /**
   * Mirrors AssetRequestList for AssetUpdate entries: one repeated field 1 with wire tag 10, each
   * entry length-prefixed. An empty list writes nothing.
   */
  public  static final class AssetUpdateList extends
      com.google.protobuf.GeneratedMessageLite<
          AssetUpdateList, AssetUpdateList.Builder> implements
      AssetUpdateListOrBuilder {
    private AssetUpdateList() {
      // Starts from the unmodifiable shared empty list; the first mutation copies it.
      assetUpdates_ = emptyProtobufList();
    }
    /**
     * The parser matches wire tag 10 = (1 << 3) | 2, while writeTo uses the literal 1; keep the
     * three in step.
     */
    public static final int ASSET_UPDATES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<AssetUpdate> assetUpdates_;
    /**
     * Returns the backing list, which rejects changes once MAKE_IMMUTABLE has frozen it.
     */
    public java.util.List<AssetUpdate> getAssetUpdatesList() {
      return assetUpdates_;
    }
    public java.util.List<? extends AssetUpdateOrBuilder>
        getAssetUpdatesOrBuilderList() {
      return assetUpdates_;
    }
    public int getAssetUpdatesCount() {
      return assetUpdates_.size();
    }
    public AssetUpdate getAssetUpdates(int index) {
      return assetUpdates_.get(index);
    }
    public AssetUpdateOrBuilder getAssetUpdatesOrBuilder(
        int index) {
      return assetUpdates_.get(index);
    }
    /**
     * Copies the list before any change when it is frozen or is the shared empty list.
     */
    private void ensureAssetUpdatesIsMutable() {
      if (!assetUpdates_.isModifiable()) {
        assetUpdates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(assetUpdates_);
       }
    }
    /**
     * Refuses null before the copy is made; index must name an existing entry.
     */
    private void setAssetUpdates(
        int index, AssetUpdate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      assetUpdates_.set(index, value);
    }
    private void setAssetUpdates(
        int index, AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.set(index, builderForValue.build());
    }
    /**
     * Appends after a null check; the order here is the order on the wire.
     */
    private void addAssetUpdates(AssetUpdate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(value);
    }
    /**
     * Shifts later entries right; an index equal to the count appends.
     */
    private void addAssetUpdates(
        int index, AssetUpdate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(index, value);
    }
    private void addAssetUpdates(
        AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(builderForValue.build());
    }
    private void addAssetUpdates(
        int index, AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(index, builderForValue.build());
    }
    /**
     * The library helper copies every element once the list has been made mutable.
     */
    private void addAllAssetUpdates(
        Iterable<? extends AssetUpdate> values) {
      ensureAssetUpdatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, assetUpdates_);
    }
    /**
     * Points the field at the shared empty list rather than emptying the old list, which a frozen
     * message may share.
     */
    private void clearAssetUpdates() {
      assetUpdates_ = emptyProtobufList();
    }
    /**
     * An index out of range fails inside the list after the copy has been made.
     */
    private void removeAssetUpdates(int index) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.remove(index);
    }

    /**
     * Writes each update as field 1 with its own length prefix, in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < assetUpdates_.size(); i++) {
        output.writeMessage(1, assetUpdates_.get(i));
      }
    }

    /**
     * Each entry costs 1 wire tag byte, plus the length varint, plus the update's size. Example:
     * an update with only id "a" is 3 bytes (wire tag 18, length 1, one byte), so its entry is 1 +
     * 1 + 3 = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed.
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < assetUpdates_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, assetUpdates_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads one length-prefixed AssetUpdateList; the other overloads below read a whole buffer or
     * stream instead.
     */
    public static AssetUpdateList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdateList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AssetUpdateList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetUpdateList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetUpdateList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetUpdateList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetUpdateList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdateList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AssetUpdateList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdateList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen empty default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Appends the prototype's updates to the empty start, keeping their list order.
     */
    public static Builder newBuilder(AssetUpdateList prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over AssetUpdateList: runs copyOnWrite before each private setter, and reads go
     * straight through to instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AssetUpdateList, Builder> implements
        AssetUpdateListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Returns an unmodifiable view of the working list.
       */
      public java.util.List<AssetUpdate> getAssetUpdatesList() {
        return java.util.Collections.unmodifiableList(
            instance.getAssetUpdatesList());
      }
      public int getAssetUpdatesCount() {
        return instance.getAssetUpdatesCount();
      }
      public AssetUpdate getAssetUpdates(int index) {
        return instance.getAssetUpdates(index);
      }
      public Builder setAssetUpdates(
          int index, AssetUpdate value) {
        copyOnWrite();
        instance.setAssetUpdates(index, value);
        return this;
      }
      public Builder setAssetUpdates(
          int index, AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.setAssetUpdates(index, builderForValue);
        return this;
      }
      public Builder addAssetUpdates(AssetUpdate value) {
        copyOnWrite();
        instance.addAssetUpdates(value);
        return this;
      }
      public Builder addAssetUpdates(
          int index, AssetUpdate value) {
        copyOnWrite();
        instance.addAssetUpdates(index, value);
        return this;
      }
      public Builder addAssetUpdates(
          AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetUpdates(builderForValue);
        return this;
      }
      public Builder addAssetUpdates(
          int index, AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetUpdates(index, builderForValue);
        return this;
      }
      public Builder addAllAssetUpdates(
          Iterable<? extends AssetUpdate> values) {
        copyOnWrite();
        instance.addAllAssetUpdates(values);
        return this;
      }
      public Builder clearAssetUpdates() {
        copyOnWrite();
        instance.clearAssetUpdates();
        return this;
      }
      public Builder removeAssetUpdates(int index) {
        copyOnWrite();
        instance.removeAssetUpdates(index);
        return this;
      }

    }
    /**
     * Dispatches the lifecycle steps for AssetUpdateList; its structure matches
     * AssetRequestList.dynamicMethod.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AssetUpdateList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list of updates; the AssetUpdate entries themselves are not touched here.
          assetUpdates_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merging appends other's updates after this list's updates.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AssetUpdateList other = (AssetUpdateList) arg1;
          assetUpdates_= visitor.visitList(assetUpdates_, other.assetUpdates_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Parses repeated wire tag 10 records, each as a nested AssetUpdate, until end of input;
        // other wire tags are skipped and dropped.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Parses each record with AssetUpdate's parser, passing the same
                // extensionRegistry, and appends the result.
                case 10: {
                  if (!assetUpdates_.isModifiable()) {
                    assetUpdates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(assetUpdates_);
                  }
                  assetUpdates_.add(
                      input.readMessage(AssetUpdate.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the parse error with the partly filled list attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached both directly and by falling through at the end of MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the shared parser lazily and only once, under the lock on AssetUpdateList.class.
        case GET_PARSER: {
          com.google.protobuf.Parser<AssetUpdateList> parser = PARSER;
          if (parser == null) {
            synchronized (AssetUpdateList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * Frozen empty list message used as the prototype.
     */
    private static final AssetUpdateList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AssetUpdateList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AssetUpdateList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so the lazily stored parser is seen fully built by every thread.
     */
    private static volatile com.google.protobuf.Parser<AssetUpdateList> PARSER;

    public static com.google.protobuf.Parser<AssetUpdateList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for AssetUpdateList and its Builder.
   */
  public interface AssetUpdateListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<AssetUpdate> getAssetUpdatesList();
    AssetUpdate getAssetUpdates(int index);
    int getAssetUpdatesCount();
  }
  /**
   * Carries one update record: five identifying strings (fields 1 to 5), x and y coordinates (6,
   * 7), an event type (8), a timestamp (9), four more strings (10 to 13), a battery level and
   * control coordinates (14 to 16), a control flag (17), a current zone id (18), and four repeated
   * fields for nested Tag entries, tag id strings, ZoneEvent and MapEvent entries (19 to 22). Any
   * zero, false, empty string or empty list is left off the wire.
   */
  public  static final class AssetUpdate extends
      com.google.protobuf.GeneratedMessageLite<
          AssetUpdate, AssetUpdate.Builder> implements
      AssetUpdateOrBuilder {
    /**
     * Every String field starts as "" and every list as the shared empty list. The numeric and
     * boolean fields take Java's zero defaults, which are also their wire defaults.
     */
    private AssetUpdate() {
      mac_ = "";
      id_ = "";
      name_ = "";
      locationId_ = "";
      mapId_ = "";
      created_ = "";
      modified_ = "";
      externalId_ = "";
      imageUrl_ = "";
      tags_ = emptyProtobufList();
      tagIds_ = emptyProtobufList();
      zoneEvents_ = emptyProtobufList();
      mapEvents_ = emptyProtobufList();
    }
    /**
     * DELETE is number 0 and therefore the default. An update whose event type was never set, was
     * cleared, or arrived without field 8 reads back as DELETE.
     */
    public enum EventType
        implements com.google.protobuf.Internal.EnumLite {
      DELETE(0),
      UPDATE(1),
      UNRECOGNIZED(-1),
      ;

      public static final int DELETE_VALUE = 0;
      public static final int UPDATE_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static EventType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0 and 1 map to constants; any other number gives null, which getEventType turns into
       * UNRECOGNIZED.
       */
      public static EventType forNumber(int value) {
        switch (value) {
          case 0: return DELETE;
          case 1: return UPDATE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<EventType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Hands every lookup to forNumber, so unknown numbers come back as null.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          EventType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
              public EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
              }
            };


      private final int value;

      private EventType(int value) {
        this.value = value;
      }

    }

    // Bit flags carried over on merge.
    private int bitField0_;
    /**
     * Fields 1 to 5 are strings with parser wire tags 10, 18, 26, 34 and 42, each computed as (n
     * << 3) | 2.
     */
    public static final int MAC_FIELD_NUMBER = 1;
    private String mac_;
    public String getMac() {
      return mac_;
    }
    public com.google.protobuf.ByteString
        getMacBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mac_);
    }
    /**
     * Refuses null. "" is accepted and, on the wire, cannot be told apart from an unset mac.
     */
    private void setMac(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      mac_ = value;
    }
    private void clearMac() {

      // Resets to the default instance's value, which is the "" from the constructor.
      mac_ = getDefaultInstance().getMac();
    }
    private void setMacBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before the field changes.
      checkByteStringIsUtf8(value);
      mac_ = value.toStringUtf8();
    }

    /**
     * The parser matches this field on wire tag 18.
     */
    public static final int ID_FIELD_NUMBER = 2;
    private String id_;
    public String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    /**
     * The parser matches this field on wire tag 26.
     */
    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    public String getName() {
      return name_;
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    /**
     * Matched on wire tag 34. This is a separate field from AllAssetRequest's location id, which
     * is field 1 there.
     */
    public static final int LOCATION_ID_FIELD_NUMBER = 4;
    private String locationId_;
    public String getLocationId() {
      return locationId_;
    }
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    private void setLocationId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      locationId_ = value;
    }
    private void clearLocationId() {

      locationId_ = getDefaultInstance().getLocationId();
    }
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    /**
     * The parser matches this field on wire tag 42.
     */
    public static final int MAP_ID_FIELD_NUMBER = 5;
    private String mapId_;
    public String getMapId() {
      return mapId_;
    }
    public com.google.protobuf.ByteString
        getMapIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mapId_);
    }
    private void setMapId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      mapId_ = value;
    }
    private void clearMapId() {

      mapId_ = getDefaultInstance().getMapId();
    }
    private void setMapIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      mapId_ = value.toStringUtf8();
    }

    /**
     * Doubles use wire type 1, eight fixed bytes. x is wire tag 49 = (6 << 3) | 1, and a non-zero
     * value always costs 1 + 8 = 9 bytes.
     */
    public static final int X_FIELD_NUMBER = 6;
    private double x_;
    public double getX() {
      return x_;
    }
    /**
     * Takes any double, including NaN and the infinities. NaN compares unequal to 0D and so is
     * written.
     */
    private void setX(double value) {

      x_ = value;
    }
    /**
     * 0D is both the cleared value and the unset value.
     */
    private void clearX() {

      x_ = 0D;
    }

    /**
     * Uses wire tag 57 = (7 << 3) | 1, with the same fixed 9-byte cost as x.
     */
    public static final int Y_FIELD_NUMBER = 7;
    private double y_;
    public double getY() {
      return y_;
    }
    private void setY(double value) {

      y_ = value;
    }
    private void clearY() {

      y_ = 0D;
    }

    /**
     * Wire tag 64 = (8 << 3) | 0, a varint.
     */
    public static final int EVENT_TYPE_FIELD_NUMBER = 8;
    /**
     * Kept as a raw int, so event numbers that EventType does not name survive a round trip.
     */
    private int eventType_;
    public int getEventTypeValue() {
      return eventType_;
    }
    /**
     * Example: a stored 1 gives UPDATE. A stored 5 gives UNRECOGNIZED, while getEventTypeValue
     * still returns 5.
     */
    public EventType getEventType() {
      EventType result = EventType.forNumber(eventType_);
      return result == null ? EventType.UNRECOGNIZED : result;
    }
    /**
     * Has no range check, like the other raw enum setters.
     */
    private void setEventTypeValue(int value) {
      eventType_ = value;
    }
    private void setEventType(EventType value) {
      if (value == null) {
        throw new NullPointerException();
      }

        eventType_ = value.getNumber();

    }
    /**
     * 0 is DELETE, so clearing the event type makes getEventType report a delete.
     */
    private void clearEventType() {
      eventType_ = 0;
    }

    /**
     * Wire tag 72, an int64 varint. Small positive values take few bytes, but any negative value
     * takes ten. This code does not fix a unit.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 9;
    private long timestamp_;
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {

      timestamp_ = value;
    }
    private void clearTimestamp() {

      timestamp_ = 0L;
    }

    /**
     * Wire tag 82; the text is stored as given, with no format check.
     */
    public static final int CREATED_FIELD_NUMBER = 10;
    private String created_;
    public String getCreated() {
      return created_;
    }
    public com.google.protobuf.ByteString
        getCreatedBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(created_);
    }
    private void setCreated(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      created_ = value;
    }
    private void clearCreated() {

      created_ = getDefaultInstance().getCreated();
    }
    private void setCreatedBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      created_ = value.toStringUtf8();
    }

    /**
     * Wire tag 90; like created, the text is stored as given.
     */
    public static final int MODIFIED_FIELD_NUMBER = 11;
    private String modified_;
    public String getModified() {
      return modified_;
    }
    public com.google.protobuf.ByteString
        getModifiedBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(modified_);
    }
    private void setModified(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      modified_ = value;
    }
    private void clearModified() {

      modified_ = getDefaultInstance().getModified();
    }
    private void setModifiedBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      modified_ = value.toStringUtf8();
    }

    /**
     * The parser matches this field on wire tag 98.
     */
    public static final int EXTERNAL_ID_FIELD_NUMBER = 12;
    private String externalId_;
    public String getExternalId() {
      return externalId_;
    }
    public com.google.protobuf.ByteString
        getExternalIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(externalId_);
    }
    private void setExternalId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      externalId_ = value;
    }
    private void clearExternalId() {

      externalId_ = getDefaultInstance().getExternalId();
    }
    private void setExternalIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      externalId_ = value.toStringUtf8();
    }

    /**
     * Wire tag 106; nothing checks that the value is a URL.
     */
    public static final int IMAGE_URL_FIELD_NUMBER = 13;
    private String imageUrl_;
    public String getImageUrl() {
      return imageUrl_;
    }
    public com.google.protobuf.ByteString
        getImageUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
    }
    private void setImageUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      imageUrl_ = value;
    }
    private void clearImageUrl() {

      imageUrl_ = getDefaultInstance().getImageUrl();
    }
    private void setImageUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      imageUrl_ = value.toStringUtf8();
    }

    /**
     * Wire tag 113 = (14 << 3) | 1, eight fixed bytes; no range is enforced.
     */
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 14;
    private double batteryLevel_;
    public double getBatteryLevel() {
      return batteryLevel_;
    }
    private void setBatteryLevel(double value) {

      batteryLevel_ = value;
    }
    private void clearBatteryLevel() {

      batteryLevel_ = 0D;
    }

    /**
     * Wire tag 121 = (15 << 3) | 1. This is still a one-byte wire tag, so the field costs 9 bytes
     * when non-zero.
     */
    public static final int CONTROL_X_FIELD_NUMBER = 15;
    private double controlX_;
    public double getControlX() {
      return controlX_;
    }
    private void setControlX(double value) {

      controlX_ = value;
    }
    private void clearControlX() {

      controlX_ = 0D;
    }

    /**
     * Wire tag 129 = (16 << 3) | 1 no longer fits in one varint byte, so this field costs 2 + 8 =
     * 10 bytes when non-zero.
     */
    public static final int CONTROL_Y_FIELD_NUMBER = 16;
    private double controlY_;
    public double getControlY() {
      return controlY_;
    }
    private void setControlY(double value) {

      controlY_ = value;
    }
    private void clearControlY() {

      controlY_ = 0D;
    }

    /**
     * Wire tag 136 = (17 << 3) | 0 takes two varint bytes; true costs 2 + 1 = 3 bytes, and false
     * costs nothing.
     */
    public static final int IS_CONTROL_TAG_FIELD_NUMBER = 17;
    private boolean isControlTag_;
    public boolean getIsControlTag() {
      return isControlTag_;
    }
    private void setIsControlTag(boolean value) {

      isControlTag_ = value;
    }
    private void clearIsControlTag() {

      isControlTag_ = false;
    }

    /**
     * Wire tag 144, an int64 varint. ZoneEvent.zoneId is declared uint64, but both put the same 64
     * bits of a Java long on the wire, so values carry over between them unchanged; a negative
     * value costs ten bytes in either.
     */
    public static final int CURRENT_ZONE_ID_FIELD_NUMBER = 18;
    private long currentZoneId_;
    public long getCurrentZoneId() {
      return currentZoneId_;
    }
    private void setCurrentZoneId(long value) {

      currentZoneId_ = value;
    }
    private void clearCurrentZoneId() {

      currentZoneId_ = 0L;
    }

    /**
     * Field 19, wire tag 154 = (19 << 3) | 2; each Tag is a nested, length-prefixed message.
     */
    public static final int TAGS_FIELD_NUMBER = 19;
    private com.google.protobuf.Internal.ProtobufList<Tag> tags_;
    public java.util.List<Tag> getTagsList() {
      return tags_;
    }
    public java.util.List<? extends TagOrBuilder>
        getTagsOrBuilderList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    public Tag getTags(int index) {
      return tags_.get(index);
    }
    public TagOrBuilder getTagsOrBuilder(
        int index) {
      return tags_.get(index);
    }
    /**
     * Guards tags_ with copy-before-write; every private mutator of the list except clearTags
     * calls it.
     */
    private void ensureTagsIsMutable() {
      if (!tags_.isModifiable()) {
        tags_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tags_);
       }
    }
    /**
     * Refuses null before the list is copied; index must name an existing Tag.
     */
    private void setTags(
        int index, Tag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.set(index, value);
    }
    private void setTags(
        int index, Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      tags_.set(index, builderForValue.build());
    }
    private void addTags(Tag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.add(value);
    }
    private void addTags(
        int index, Tag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.add(index, value);
    }
    private void addTags(
        Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      tags_.add(builderForValue.build());
    }
    private void addTags(
        int index, Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      tags_.add(index, builderForValue.build());
    }
    private void addAllTags(
        Iterable<? extends Tag> values) {
      ensureTagsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tags_);
    }
    /**
     * Swaps in the shared empty list instead of emptying a list that a frozen update may share.
     */
    private void clearTags() {
      tags_ = emptyProtobufList();
    }
    private void removeTags(int index) {
      ensureTagsIsMutable();
      tags_.remove(index);
    }

    /**
     * Field 20, wire tag 162 = (20 << 3) | 2, which needs two varint bytes; that is why
     * getSerializedSize charges two bytes per id.
     */
    public static final int TAG_IDS_FIELD_NUMBER = 20;
    private com.google.protobuf.Internal.ProtobufList<String> tagIds_;
    public java.util.List<String>
        getTagIdsList() {
      return tagIds_;
    }
    public int getTagIdsCount() {
      return tagIds_.size();
    }
    public String getTagIds(int index) {
      return tagIds_.get(index);
    }
    public com.google.protobuf.ByteString
        getTagIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          tagIds_.get(index));
    }
    private void ensureTagIdsIsMutable() {
      if (!tagIds_.isModifiable()) {
        tagIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tagIds_);
       }
    }
    /**
     * Refuses null before the list is copied; empty strings are kept and written.
     */
    private void setTagIds(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureTagIdsIsMutable();
      tagIds_.set(index, value);
    }
    private void addTagIds(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureTagIdsIsMutable();
      tagIds_.add(value);
    }
    private void addAllTagIds(
        Iterable<String> values) {
      ensureTagIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tagIds_);
    }
    private void clearTagIds() {
      tagIds_ = emptyProtobufList();
    }
    /**
     * Validates the bytes before copying the list, so rejected bytes leave the list untouched.
     */
    private void addTagIdsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureTagIdsIsMutable();
      tagIds_.add(value.toStringUtf8());
    }

    /**
     * Field 21, wire tag 170; each ZoneEvent is length-prefixed.
     */
    public static final int ZONE_EVENTS_FIELD_NUMBER = 21;
    private com.google.protobuf.Internal.ProtobufList<ZoneEvent> zoneEvents_;
    public java.util.List<ZoneEvent> getZoneEventsList() {
      return zoneEvents_;
    }
    public java.util.List<? extends ZoneEventOrBuilder>
        getZoneEventsOrBuilderList() {
      return zoneEvents_;
    }
    public int getZoneEventsCount() {
      return zoneEvents_.size();
    }
    public ZoneEvent getZoneEvents(int index) {
      return zoneEvents_.get(index);
    }
    public ZoneEventOrBuilder getZoneEventsOrBuilder(
        int index) {
      return zoneEvents_.get(index);
    }
    /**
     * Copy-before-write guard for zoneEvents_, in the same shape as the other list guards.
     */
    private void ensureZoneEventsIsMutable() {
      if (!zoneEvents_.isModifiable()) {
        zoneEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(zoneEvents_);
       }
    }
    private void setZoneEvents(
        int index, ZoneEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      zoneEvents_.set(index, value);
    }
    private void setZoneEvents(
        int index, ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      zoneEvents_.set(index, builderForValue.build());
    }
    private void addZoneEvents(ZoneEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      zoneEvents_.add(value);
    }
    private void addZoneEvents(
        int index, ZoneEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      zoneEvents_.add(index, value);
    }
    private void addZoneEvents(
        ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      zoneEvents_.add(builderForValue.build());
    }
    private void addZoneEvents(
        int index, ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      zoneEvents_.add(index, builderForValue.build());
    }
    private void addAllZoneEvents(
        Iterable<? extends ZoneEvent> values) {
      ensureZoneEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, zoneEvents_);
    }
    private void clearZoneEvents() {
      zoneEvents_ = emptyProtobufList();
    }
    private void removeZoneEvents(int index) {
      ensureZoneEventsIsMutable();
      zoneEvents_.remove(index);
    }

    /**
     * Field 22, wire tag 178; each MapEvent is length-prefixed.
     */
    public static final int MAP_EVENTS_FIELD_NUMBER = 22;
    private com.google.protobuf.Internal.ProtobufList<MapEvent> mapEvents_;
    public java.util.List<MapEvent> getMapEventsList() {
      return mapEvents_;
    }
    public java.util.List<? extends MapEventOrBuilder>
        getMapEventsOrBuilderList() {
      return mapEvents_;
    }
    public int getMapEventsCount() {
      return mapEvents_.size();
    }
    public MapEvent getMapEvents(int index) {
      return mapEvents_.get(index);
    }
    public MapEventOrBuilder getMapEventsOrBuilder(
        int index) {
      return mapEvents_.get(index);
    }
    /**
     * Copy-before-write guard for mapEvents_.
     */
    private void ensureMapEventsIsMutable() {
      if (!mapEvents_.isModifiable()) {
        mapEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(mapEvents_);
       }
    }
    private void setMapEvents(
        int index, MapEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      mapEvents_.set(index, value);
    }
    private void setMapEvents(
        int index, MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      mapEvents_.set(index, builderForValue.build());
    }
    private void addMapEvents(MapEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      mapEvents_.add(value);
    }
    private void addMapEvents(
        int index, MapEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      mapEvents_.add(index, value);
    }
    private void addMapEvents(
        MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      mapEvents_.add(builderForValue.build());
    }
    private void addMapEvents(
        int index, MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      mapEvents_.add(index, builderForValue.build());
    }
    private void addAllMapEvents(
        Iterable<? extends MapEvent> values) {
      ensureMapEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, mapEvents_);
    }
    private void clearMapEvents() {
      mapEvents_ = emptyProtobufList();
    }
    private void removeMapEvents(int index) {
      ensureMapEventsIsMutable();
      mapEvents_.remove(index);
    }

    /**
     * Writes in field-number order from 1 to 22, each scalar only when it differs from its zero
     * value, then every entry of the four lists in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!mac_.isEmpty()) {
        output.writeString(1, getMac());
      }
      if (!id_.isEmpty()) {
        output.writeString(2, getId());
      }
      if (!name_.isEmpty()) {
        output.writeString(3, getName());
      }
      if (!locationId_.isEmpty()) {
        output.writeString(4, getLocationId());
      }
      if (!mapId_.isEmpty()) {
        output.writeString(5, getMapId());
      }
      // Java treats -0.0 as equal to 0D, so a negative-zero x is not written and reads back as
      // +0.0; the same holds for every double field below.
      if (x_ != 0D) {
        output.writeDouble(6, x_);
      }
      if (y_ != 0D) {
        output.writeDouble(7, y_);
      }
      // An event type of DELETE (0) is left out, and a reader treats the missing field as DELETE
      // again.
      if (eventType_ != EventType.DELETE.getNumber()) {
        output.writeEnum(8, eventType_);
      }
      // Only 0 is skipped; any other value, negative ones included, is written.
      if (timestamp_ != 0L) {
        output.writeInt64(9, timestamp_);
      }
      if (!created_.isEmpty()) {
        output.writeString(10, getCreated());
      }
      if (!modified_.isEmpty()) {
        output.writeString(11, getModified());
      }
      if (!externalId_.isEmpty()) {
        output.writeString(12, getExternalId());
      }
      if (!imageUrl_.isEmpty()) {
        output.writeString(13, getImageUrl());
      }
      if (batteryLevel_ != 0D) {
        output.writeDouble(14, batteryLevel_);
      }
      if (controlX_ != 0D) {
        output.writeDouble(15, controlX_);
      }
      if (controlY_ != 0D) {
        output.writeDouble(16, controlY_);
      }
      // Only true is written.
      if (isControlTag_ != false) {
        output.writeBool(17, isControlTag_);
      }
      if (currentZoneId_ != 0L) {
        output.writeInt64(18, currentZoneId_);
      }
      // Writes the nested lists after the scalars. Each Tag, ZoneEvent and MapEvent gets its own
      // length prefix, taken from that entry's getSerializedSize.
      for (int i = 0; i < tags_.size(); i++) {
        output.writeMessage(19, tags_.get(i));
      }
      for (int i = 0; i < tagIds_.size(); i++) {
        output.writeString(20, tagIds_.get(i));
      }
      for (int i = 0; i < zoneEvents_.size(); i++) {
        output.writeMessage(21, zoneEvents_.get(i));
      }
      for (int i = 0; i < mapEvents_.size(); i++) {
        output.writeMessage(22, mapEvents_.get(i));
      }
    }

    /**
     * Mirrors writeTo field by field. Example: mac "ab" (1 + 1 + 2 = 4), x 1.5 (9) and control
     * flag true (3), with nothing else set, give 16 bytes, cached after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached value once one exists, skipping all 22 checks.
      if (size != -1) return size;

      size = 0;
      if (!mac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getMac());
      }
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getId());
      }
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getName());
      }
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getLocationId());
      }
      if (!mapId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getMapId());
      }
      if (x_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(6, x_);
      }
      if (y_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(7, y_);
      }
      if (eventType_ != EventType.DELETE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, eventType_);
      }
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, timestamp_);
      }
      if (!created_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getCreated());
      }
      if (!modified_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getModified());
      }
      if (!externalId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getExternalId());
      }
      if (!imageUrl_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getImageUrl());
      }
      if (batteryLevel_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(14, batteryLevel_);
      }
      if (controlX_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(15, controlX_);
      }
      if (controlY_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(16, controlY_);
      }
      if (isControlTag_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(17, isControlTag_);
      }
      if (currentZoneId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(18, currentZoneId_);
      }
      // Wire tag 154 takes two bytes, so a Tag with only id "t" (3 bytes of body) costs 2 + 1 + 3
      // = 6.
      for (int i = 0; i < tags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, tags_.get(i));
      }
      {
        // Example for tag ids "t1" and "t22": dataSize = (1 + 2) + (1 + 3) = 7, and the two-byte
        // wire tags add 2 × 2 = 4, giving 11.
        int dataSize = 0;
        for (int i = 0; i < tagIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(tagIds_.get(i));
        }
        size += dataSize;
        // each tag id carries a two-byte tag
        size += 2 * getTagIdsList().size();
      }
      // Wire tag 170 also takes two bytes. A ZoneEvent holding only ENTER has a 2-byte body, so
      // its entry costs 2 + 1 + 2 = 5.
      for (int i = 0; i < zoneEvents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, zoneEvents_.get(i));
      }
      // Counted the same way under wire tag 178. A MapEvent with only map id "m" (3 bytes) costs 2
      // + 1 + 3 = 6.
      for (int i = 0; i < mapEvents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(22, mapEvents_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads one length-prefixed AssetUpdate; the sibling overloads read a whole buffer or stream
     * instead.
     */
    public static AssetUpdate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AssetUpdate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetUpdate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a byte array as one AssetUpdate; invalid UTF-8 in any string field, including nested
     * ones, makes the parse fail.
     */
    public static AssetUpdate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AssetUpdate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AssetUpdate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AssetUpdate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AssetUpdate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen empty AssetUpdate.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies each non-default scalar of the prototype and appends its four lists to the empty
     * ones, so the builder starts as a copy of the prototype.
     */
    public static Builder newBuilder(AssetUpdate prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over AssetUpdate. Each setter or clear runs copyOnWrite and then the matching
     * private method on instance; getters read instance directly, and list getters wrap it in an
     * unmodifiable view.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AssetUpdate, Builder> implements
        AssetUpdateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getMac() {
        return instance.getMac();
      }
      public com.google.protobuf.ByteString
          getMacBytes() {
        return instance.getMacBytes();
      }
      /**
       * copyOnWrite runs first, so an AssetUpdate already built from this builder keeps its mac.
       */
      public Builder setMac(
          String value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }
      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMacBytes(value);
        return this;
      }

      public String getId() {
        return instance.getId();
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public String getName() {
        return instance.getName();
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      public String getLocationId() {
        return instance.getLocationId();
      }
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      public Builder setLocationId(
          String value) {
        copyOnWrite();
        instance.setLocationId(value);
        return this;
      }
      public Builder clearLocationId() {
        copyOnWrite();
        instance.clearLocationId();
        return this;
      }
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationIdBytes(value);
        return this;
      }

      public String getMapId() {
        return instance.getMapId();
      }
      public com.google.protobuf.ByteString
          getMapIdBytes() {
        return instance.getMapIdBytes();
      }
      public Builder setMapId(
          String value) {
        copyOnWrite();
        instance.setMapId(value);
        return this;
      }
      public Builder clearMapId() {
        copyOnWrite();
        instance.clearMapId();
        return this;
      }
      public Builder setMapIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMapIdBytes(value);
        return this;
      }

      public double getX() {
        return instance.getX();
      }
      /**
       * Accepts any double; 0 and -0.0 both end up absent on the wire.
       */
      public Builder setX(double value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      public double getY() {
        return instance.getY();
      }
      public Builder setY(double value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      public int getEventTypeValue() {
        return instance.getEventTypeValue();
      }
      /**
       * Stores the number as given; values other than 0 and 1 read back through getEventType as
       * UNRECOGNIZED.
       */
      public Builder setEventTypeValue(int value) {
        copyOnWrite();
        instance.setEventTypeValue(value);
        return this;
      }
      public EventType getEventType() {
        return instance.getEventType();
      }
      /**
       * Null throws from the message's setEventType.
       */
      public Builder setEventType(EventType value) {
        copyOnWrite();
        instance.setEventType(value);
        return this;
      }
      public Builder clearEventType() {
        copyOnWrite();
        instance.clearEventType();
        return this;
      }

      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * Accepts any long, including negatives, which writeTo still sends.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      public String getCreated() {
        return instance.getCreated();
      }
      public com.google.protobuf.ByteString
          getCreatedBytes() {
        return instance.getCreatedBytes();
      }
      public Builder setCreated(
          String value) {
        copyOnWrite();
        instance.setCreated(value);
        return this;
      }
      public Builder clearCreated() {
        copyOnWrite();
        instance.clearCreated();
        return this;
      }
      public Builder setCreatedBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCreatedBytes(value);
        return this;
      }

      public String getModified() {
        return instance.getModified();
      }
      public com.google.protobuf.ByteString
          getModifiedBytes() {
        return instance.getModifiedBytes();
      }
      public Builder setModified(
          String value) {
        copyOnWrite();
        instance.setModified(value);
        return this;
      }
      public Builder clearModified() {
        copyOnWrite();
        instance.clearModified();
        return this;
      }
      public Builder setModifiedBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModifiedBytes(value);
        return this;
      }

      public String getExternalId() {
        return instance.getExternalId();
      }
      public com.google.protobuf.ByteString
          getExternalIdBytes() {
        return instance.getExternalIdBytes();
      }
      public Builder setExternalId(
          String value) {
        copyOnWrite();
        instance.setExternalId(value);
        return this;
      }
      public Builder clearExternalId() {
        copyOnWrite();
        instance.clearExternalId();
        return this;
      }
      public Builder setExternalIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExternalIdBytes(value);
        return this;
      }

      public String getImageUrl() {
        return instance.getImageUrl();
      }
      public com.google.protobuf.ByteString
          getImageUrlBytes() {
        return instance.getImageUrlBytes();
      }
      public Builder setImageUrl(
          String value) {
        copyOnWrite();
        instance.setImageUrl(value);
        return this;
      }
      public Builder clearImageUrl() {
        copyOnWrite();
        instance.clearImageUrl();
        return this;
      }
      public Builder setImageUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImageUrlBytes(value);
        return this;
      }

      public double getBatteryLevel() {
        return instance.getBatteryLevel();
      }
      public Builder setBatteryLevel(double value) {
        copyOnWrite();
        instance.setBatteryLevel(value);
        return this;
      }
      public Builder clearBatteryLevel() {
        copyOnWrite();
        instance.clearBatteryLevel();
        return this;
      }

      public double getControlX() {
        return instance.getControlX();
      }
      public Builder setControlX(double value) {
        copyOnWrite();
        instance.setControlX(value);
        return this;
      }
      public Builder clearControlX() {
        copyOnWrite();
        instance.clearControlX();
        return this;
      }

      public double getControlY() {
        return instance.getControlY();
      }
      public Builder setControlY(double value) {
        copyOnWrite();
        instance.setControlY(value);
        return this;
      }
      public Builder clearControlY() {
        copyOnWrite();
        instance.clearControlY();
        return this;
      }

      public boolean getIsControlTag() {
        return instance.getIsControlTag();
      }
      public Builder setIsControlTag(boolean value) {
        copyOnWrite();
        instance.setIsControlTag(value);
        return this;
      }
      public Builder clearIsControlTag() {
        copyOnWrite();
        instance.clearIsControlTag();
        return this;
      }

      public long getCurrentZoneId() {
        return instance.getCurrentZoneId();
      }
      public Builder setCurrentZoneId(long value) {
        copyOnWrite();
        instance.setCurrentZoneId(value);
        return this;
      }
      public Builder clearCurrentZoneId() {
        copyOnWrite();
        instance.clearCurrentZoneId();
        return this;
      }

      /**
       * Unmodifiable, so nested Tags cannot be added without copyOnWrite.
       */
      public java.util.List<Tag> getTagsList() {
        return java.util.Collections.unmodifiableList(
            instance.getTagsList());
      }
      public int getTagsCount() {
        return instance.getTagsCount();
      }
      public Tag getTags(int index) {
        return instance.getTags(index);
      }
      public Builder setTags(
          int index, Tag value) {
        copyOnWrite();
        instance.setTags(index, value);
        return this;
      }
      public Builder setTags(
          int index, Tag.Builder builderForValue) {
        copyOnWrite();
        instance.setTags(index, builderForValue);
        return this;
      }
      /**
       * Appends one Tag; the message's addTags refuses null.
       */
      public Builder addTags(Tag value) {
        copyOnWrite();
        instance.addTags(value);
        return this;
      }
      public Builder addTags(
          int index, Tag value) {
        copyOnWrite();
        instance.addTags(index, value);
        return this;
      }
      public Builder addTags(
          Tag.Builder builderForValue) {
        copyOnWrite();
        instance.addTags(builderForValue);
        return this;
      }
      public Builder addTags(
          int index, Tag.Builder builderForValue) {
        copyOnWrite();
        instance.addTags(index, builderForValue);
        return this;
      }
      public Builder addAllTags(
          Iterable<? extends Tag> values) {
        copyOnWrite();
        instance.addAllTags(values);
        return this;
      }
      public Builder clearTags() {
        copyOnWrite();
        instance.clearTags();
        return this;
      }
      public Builder removeTags(int index) {
        copyOnWrite();
        instance.removeTags(index);
        return this;
      }

      public java.util.List<String>
          getTagIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getTagIdsList());
      }
      public int getTagIdsCount() {
        return instance.getTagIdsCount();
      }
      public String getTagIds(int index) {
        return instance.getTagIds(index);
      }
      public com.google.protobuf.ByteString
          getTagIdsBytes(int index) {
        return instance.getTagIdsBytes(index);
      }
      public Builder setTagIds(
          int index, String value) {
        copyOnWrite();
        instance.setTagIds(index, value);
        return this;
      }
      /**
       * Appends one id; null is refused.
       */
      public Builder addTagIds(
          String value) {
        copyOnWrite();
        instance.addTagIds(value);
        return this;
      }
      public Builder addAllTagIds(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllTagIds(values);
        return this;
      }
      public Builder clearTagIds() {
        copyOnWrite();
        instance.clearTagIds();
        return this;
      }
      public Builder addTagIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addTagIdsBytes(value);
        return this;
      }

      /**
       * Unmodifiable view of the zone events.
       */
      public java.util.List<ZoneEvent> getZoneEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getZoneEventsList());
      }
      public int getZoneEventsCount() {
        return instance.getZoneEventsCount();
      }
      public ZoneEvent getZoneEvents(int index) {
        return instance.getZoneEvents(index);
      }
      public Builder setZoneEvents(
          int index, ZoneEvent value) {
        copyOnWrite();
        instance.setZoneEvents(index, value);
        return this;
      }
      public Builder setZoneEvents(
          int index, ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setZoneEvents(index, builderForValue);
        return this;
      }
      public Builder addZoneEvents(ZoneEvent value) {
        copyOnWrite();
        instance.addZoneEvents(value);
        return this;
      }
      public Builder addZoneEvents(
          int index, ZoneEvent value) {
        copyOnWrite();
        instance.addZoneEvents(index, value);
        return this;
      }
      public Builder addZoneEvents(
          ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addZoneEvents(builderForValue);
        return this;
      }
      public Builder addZoneEvents(
          int index, ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addZoneEvents(index, builderForValue);
        return this;
      }
      public Builder addAllZoneEvents(
          Iterable<? extends ZoneEvent> values) {
        copyOnWrite();
        instance.addAllZoneEvents(values);
        return this;
      }
      public Builder clearZoneEvents() {
        copyOnWrite();
        instance.clearZoneEvents();
        return this;
      }
      public Builder removeZoneEvents(int index) {
        copyOnWrite();
        instance.removeZoneEvents(index);
        return this;
      }

      /**
       * Unmodifiable view of the map events.
       */
      public java.util.List<MapEvent> getMapEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getMapEventsList());
      }
      public int getMapEventsCount() {
        return instance.getMapEventsCount();
      }
      public MapEvent getMapEvents(int index) {
        return instance.getMapEvents(index);
      }
      public Builder setMapEvents(
          int index, MapEvent value) {
        copyOnWrite();
        instance.setMapEvents(index, value);
        return this;
      }
      public Builder setMapEvents(
          int index, MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setMapEvents(index, builderForValue);
        return this;
      }
      public Builder addMapEvents(MapEvent value) {
        copyOnWrite();
        instance.addMapEvents(value);
        return this;
      }
      public Builder addMapEvents(
          int index, MapEvent value) {
        copyOnWrite();
        instance.addMapEvents(index, value);
        return this;
      }
      public Builder addMapEvents(
          MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addMapEvents(builderForValue);
        return this;
      }
      public Builder addMapEvents(
          int index, MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addMapEvents(index, builderForValue);
        return this;
      }
      public Builder addAllMapEvents(
          Iterable<? extends MapEvent> values) {
        copyOnWrite();
        instance.addAllMapEvents(values);
        return this;
      }
      public Builder clearMapEvents() {
        copyOnWrite();
        instance.clearMapEvents();
        return this;
      }
      public Builder removeMapEvents(int index) {
        copyOnWrite();
        instance.removeMapEvents(index);
        return this;
      }

    }
    /**
     * Dispatches lifecycle steps for AssetUpdate; the VISIT and MERGE_FROM_STREAM cases cover all
     * 22 fields.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AssetUpdate();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the four lists. Scalars and Strings need no freezing, and the entries inside the
        // lists are not touched here.
        case MAKE_IMMUTABLE: {
          tags_.makeImmutable();
          tagIds_.makeImmutable();
          zoneEvents_.makeImmutable();
          mapEvents_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // On merge, other's value replaces this one only when other's value is non-default, and
        // lists append. Example: this x 2.0 merged with other x 0 keeps 2.0, but merged with other
        // x 3.5 becomes 3.5.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AssetUpdate other = (AssetUpdate) arg1;
          mac_ = visitor.visitString(!mac_.isEmpty(), mac_,
              !other.mac_.isEmpty(), other.mac_);
          id_ = visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          locationId_ = visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          mapId_ = visitor.visitString(!mapId_.isEmpty(), mapId_,
              !other.mapId_.isEmpty(), other.mapId_);
          x_ = visitor.visitDouble(x_ != 0D, x_,
              other.x_ != 0D, other.x_);
          y_ = visitor.visitDouble(y_ != 0D, y_,
              other.y_ != 0D, other.y_);
          // other's DELETE is 0, so its flag is false and it never overrides; a merge cannot turn
          // an UPDATE into a DELETE.
          eventType_ = visitor.visitInt(eventType_ != 0, eventType_,
              other.eventType_ != 0, other.eventType_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
              other.timestamp_ != 0L, other.timestamp_);
          created_ = visitor.visitString(!created_.isEmpty(), created_,
              !other.created_.isEmpty(), other.created_);
          modified_ = visitor.visitString(!modified_.isEmpty(), modified_,
              !other.modified_.isEmpty(), other.modified_);
          externalId_ = visitor.visitString(!externalId_.isEmpty(), externalId_,
              !other.externalId_.isEmpty(), other.externalId_);
          imageUrl_ = visitor.visitString(!imageUrl_.isEmpty(), imageUrl_,
              !other.imageUrl_.isEmpty(), other.imageUrl_);
          batteryLevel_ = visitor.visitDouble(batteryLevel_ != 0D, batteryLevel_,
              other.batteryLevel_ != 0D, other.batteryLevel_);
          controlX_ = visitor.visitDouble(controlX_ != 0D, controlX_,
              other.controlX_ != 0D, other.controlX_);
          controlY_ = visitor.visitDouble(controlY_ != 0D, controlY_,
              other.controlY_ != 0D, other.controlY_);
          // For the boolean the flags are the values themselves, since false is the default; under
          // a merge, true from either side gives true.
          isControlTag_ = visitor.visitBoolean(isControlTag_, isControlTag_,
              other.isControlTag_, other.isControlTag_);
          currentZoneId_ = visitor.visitLong(currentZoneId_ != 0L, currentZoneId_,
              other.currentZoneId_ != 0L, other.currentZoneId_);
          // Lists append: three Tags here plus two from other give five, in that order.
          tags_= visitor.visitList(tags_, other.tags_);
          tagIds_= visitor.visitList(tagIds_, other.tagIds_);
          zoneEvents_= visitor.visitList(zoneEvents_, other.zoneEvents_);
          mapEvents_= visitor.visitList(mapEvents_, other.mapEvents_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads fields until end of input. Each scalar case overwrites, each list case appends,
        // and unknown wire tags are skipped without being kept.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tags 10 to 42 are the five leading strings, and each read rejects invalid
                // UTF-8.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  mac_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  mapId_ = s;
                  break;
                }
                // Wire tag 49 is field 6 in fixed 64-bit form; readDouble takes exactly eight
                // bytes.
                case 49: {

                  x_ = input.readDouble();
                  break;
                }
                case 57: {

                  y_ = input.readDouble();
                  break;
                }
                // Wire tag 64; the raw number is kept even when EventType names no constant for
                // it.
                case 64: {
                  int rawValue = input.readEnum();

                  eventType_ = rawValue;
                  break;
                }
                // Wire tag 72; readInt64 decodes the varint into a signed long.
                case 72: {

                  timestamp_ = input.readInt64();
                  break;
                }
                case 82: {
                  String s = input.readStringRequireUtf8();

                  created_ = s;
                  break;
                }
                case 90: {
                  String s = input.readStringRequireUtf8();

                  modified_ = s;
                  break;
                }
                case 98: {
                  String s = input.readStringRequireUtf8();

                  externalId_ = s;
                  break;
                }
                case 106: {
                  String s = input.readStringRequireUtf8();

                  imageUrl_ = s;
                  break;
                }
                // Wire tags 113, 121 and 129 are the three fixed eight-byte doubles. 129 is the
                // first wire tag in this message that takes two bytes, though readTag returns it
                // as one int.
                case 113: {

                  batteryLevel_ = input.readDouble();
                  break;
                }
                case 121: {

                  controlX_ = input.readDouble();
                  break;
                }
                case 129: {

                  controlY_ = input.readDouble();
                  break;
                }
                // Wire tag 136; readBool treats any non-zero varint as true.
                case 136: {

                  isControlTag_ = input.readBool();
                  break;
                }
                // Wire tag 144, read into the signed long currentZoneId_.
                case 144: {

                  currentZoneId_ = input.readInt64();
                  break;
                }
                // Wire tag 154; the Tag is parsed with its own parser and appended after the list
                // is made mutable.
                case 154: {
                  if (!tags_.isModifiable()) {
                    tags_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tags_);
                  }
                  tags_.add(
                      input.readMessage(Tag.parser(), extensionRegistry));
                  break;
                }
                // Wire tag 162; the string is read before the list is copied.
                case 162: {
                  String s = input.readStringRequireUtf8();
                  if (!tagIds_.isModifiable()) {
                    tagIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tagIds_);
                  }
                  tagIds_.add(s);
                  break;
                }
                // Wire tag 170 carries a nested ZoneEvent, parsed and appended.
                case 170: {
                  if (!zoneEvents_.isModifiable()) {
                    zoneEvents_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(zoneEvents_);
                  }
                  zoneEvents_.add(
                      input.readMessage(ZoneEvent.parser(), extensionRegistry));
                  break;
                }
                // Wire tag 178 carries a nested MapEvent, parsed and appended.
                case 178: {
                  if (!mapEvents_.isModifiable()) {
                    mapEvents_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(mapEvents_);
                  }
                  mapEvents_.add(
                      input.readMessage(MapEvent.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the error with the partly filled update attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached both directly and by falling through from MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Builds the single parser lazily, under the lock on AssetUpdate.class.
        case GET_PARSER: {
          com.google.protobuf.Parser<AssetUpdate> parser = PARSER;
          if (parser == null) {
            synchronized (AssetUpdate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

    /**
     * The frozen empty update: all strings "", numbers 0, flag false, event type DELETE, lists
     * empty.
     */
    private static final AssetUpdate DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AssetUpdate();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AssetUpdate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AssetUpdate> PARSER;

    public static com.google.protobuf.Parser<AssetUpdate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by AssetUpdate and its Builder; the OrBuilder-typed list accessors exist
   * only on the message, not here.
   */
  public interface AssetUpdateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getMac();
    com.google.protobuf.ByteString
        getMacBytes();

    String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    String getLocationId();
    com.google.protobuf.ByteString
        getLocationIdBytes();

    String getMapId();
    com.google.protobuf.ByteString
        getMapIdBytes();

    double getX();

    double getY();

    int getEventTypeValue();
    AssetUpdate.EventType getEventType();

    long getTimestamp();

    String getCreated();
    com.google.protobuf.ByteString
        getCreatedBytes();

    String getModified();
    com.google.protobuf.ByteString
        getModifiedBytes();

    String getExternalId();
    com.google.protobuf.ByteString
        getExternalIdBytes();

    String getImageUrl();
    com.google.protobuf.ByteString
        getImageUrlBytes();

    double getBatteryLevel();

    double getControlX();

    double getControlY();

    boolean getIsControlTag();

    long getCurrentZoneId();

    java.util.List<Tag> 
        getTagsList();
    Tag getTags(int index);
    int getTagsCount();

    java.util.List<String>
        getTagIdsList();
    int getTagIdsCount();
    String getTagIds(int index);
    com.google.protobuf.ByteString
        getTagIdsBytes(int index);

    java.util.List<ZoneEvent> 
        getZoneEventsList();
    ZoneEvent getZoneEvents(int index);
    int getZoneEventsCount();

    java.util.List<MapEvent> 
        getMapEventsList();
    MapEvent getMapEvents(int index);
    int getMapEventsCount();
  }

  /**
   * Two strings: id as field 1 (wire tag 10) and name as field 2 (wire tag 18). There are no
   * lists, so nothing needs freezing.
   */
  public  static final class Tag extends
      com.google.protobuf.GeneratedMessageLite<
          Tag, Tag.Builder> implements
      TagOrBuilder {
    /**
     * Both strings start as "", so the empty checks never see null.
     */
    private Tag() {
      id_ = "";
      name_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    public String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * Refuses null; "" matches the cleared state and is not written.
     */
    private void setId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      id_ = value;
    }
    private void clearId() {

      // Resets to "", the default instance's id.
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before the field changes.
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    public String getName() {
      return name_;
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    /**
     * Writes id then name, each only when non-empty; a Tag with both empty writes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!name_.isEmpty()) {
        output.writeString(2, getName());
      }
    }

    /**
     * Example: id "t1" and name "abc" give (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads one length-prefixed Tag from the stream.
     */
    public static Tag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Tag parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Tag parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Tag parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tag parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Tag parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Tag parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Tag parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Tag parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen empty Tag.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-empty strings into a fresh builder.
     */
    public static Builder newBuilder(Tag prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over Tag: runs copyOnWrite before each private setter.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Tag, Builder> implements
        TagOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getId() {
        return instance.getId();
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public String getName() {
        return instance.getName();
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Tag();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Tag has no lists, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // An empty id or name in other leaves this one's value in place.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Tag other = (Tag) arg1;
          id_ = visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 10 sets id; a repeat overwrites it.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                // Wire tag 18 sets name; a repeat overwrites it.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Tag> parser = PARSER;
          if (parser == null) {
            synchronized (Tag.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * The frozen empty Tag with both strings "".
     */
    private static final Tag DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Tag();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Tag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Tag> PARSER;

    public static com.google.protobuf.Parser<Tag> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for Tag and its Builder.
   */
  public interface TagOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    String getName();
    com.google.protobuf.ByteString
        getNameBytes();
  }
  /**
   * Holds an action enum (field 1, wire tag 8) and a zone id as unsigned 64-bit (field 2, wire tag
   * 16); both are varints.
   */
  public  static final class ZoneEvent extends
      com.google.protobuf.GeneratedMessageLite<
          ZoneEvent, ZoneEvent.Builder> implements
      ZoneEventOrBuilder {
    /**
     * Has nothing to set: both fields are primitives whose Java defaults, 0 (EXIT) and 0L, are
     * also the wire defaults.
     */
    private ZoneEvent() {
    }
    /**
     * EXIT is 0 and therefore the default. A ZoneEvent with no action set, or with field 1 absent
     * on the wire, reads as EXIT.
     */
    public enum Action
        implements com.google.protobuf.Internal.EnumLite {
      EXIT(0),
      ENTER(1),
      UNRECOGNIZED(-1),
      ;

      public static final int EXIT_VALUE = 0;
      public static final int ENTER_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Action valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0 and 1 name constants; getAction maps the null for any other number to UNRECOGNIZED.
       */
      public static Action forNumber(int value) {
        switch (value) {
          case 0: return EXIT;
          case 1: return ENTER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Action>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Action> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Action>() {
              public Action findValueByNumber(int number) {
                return Action.forNumber(number);
              }
            };


      private final int value;

      private Action(int value) {
        this.value = value;
      }

    }

    public static final int ACTION_FIELD_NUMBER = 1;
    /**
     * Kept as a raw int, so unnamed action numbers round-trip.
     */
    private int action_;
    public int getActionValue() {
      return action_;
    }
    /**
     * Example: a stored 1 gives ENTER. A stored 3 gives UNRECOGNIZED, while getActionValue returns
     * 3.
     */
    public Action getAction() {
      Action result = Action.forNumber(action_);
      return result == null ? Action.UNRECOGNIZED : result;
    }
    /**
     * Has no range check, like the other raw enum setters.
     */
    private void setActionValue(int value) {
      action_ = value;
    }
    private void setAction(Action value) {
      if (value == null) {
        throw new NullPointerException();
      }

        action_ = value.getNumber();

    }
    /**
     * Resets to 0, which is EXIT.
     */
    private void clearAction() {
      action_ = 0;
    }

    /**
     * Wire tag 16 = (2 << 3) | 0.
     */
    public static final int ZONE_ID_FIELD_NUMBER = 2;
    /**
     * Read as uint64 but held in a signed long, so a wire value of 2^63 or more appears here as
     * negative.
     */
    private long zoneId_;
    public long getZoneId() {
      return zoneId_;
    }
    private void setZoneId(long value) {

      zoneId_ = value;
    }
    private void clearZoneId() {

      zoneId_ = 0L;
    }

    /**
     * Writes the action unless it is EXIT, and the zone id unless it is 0; an EXIT from zone 0
     * writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (action_ != Action.EXIT.getNumber()) {
        output.writeEnum(1, action_);
      }
      if (zoneId_ != 0L) {
        // Writes the long's bits as an unsigned varint, so a negative long takes ten bytes.
        output.writeUInt64(2, zoneId_);
      }
    }

    /**
     * Example: ENTER in zone 300 costs (1 + 1) + (1 + 2) = 5 bytes, since 300 needs two varint
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (action_ != Action.EXIT.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, action_);
      }
      if (zoneId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, zoneId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ZoneEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZoneEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZoneEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZoneEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZoneEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZoneEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZoneEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZoneEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZoneEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZoneEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from EXIT in zone 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ZoneEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over ZoneEvent: runs copyOnWrite before each private setter.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZoneEvent, Builder> implements
        ZoneEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getActionValue() {
        return instance.getActionValue();
      }
      public Builder setActionValue(int value) {
        copyOnWrite();
        instance.setActionValue(value);
        return this;
      }
      public Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(Action value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

      public long getZoneId() {
        return instance.getZoneId();
      }
      public Builder setZoneId(long value) {
        copyOnWrite();
        instance.setZoneId(value);
        return this;
      }
      public Builder clearZoneId() {
        copyOnWrite();
        instance.clearZoneId();
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZoneEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no lists, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ZoneEvent other = (ZoneEvent) arg1;
          // other's EXIT (0) never overwrites under a merge, so merging cannot turn an ENTER into
          // an EXIT; likewise a zero zone id never replaces one that is set.
          action_ = visitor.visitInt(action_ != 0, action_,
              other.action_ != 0, other.action_);
          zoneId_ = visitor.visitLong(zoneId_ != 0L, zoneId_,
              other.zoneId_ != 0L, other.zoneId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 8 stores the raw action number.
                case 8: {
                  int rawValue = input.readEnum();

                  action_ = rawValue;
                  break;
                }
                // Wire tag 16, read into the signed long.
                case 16: {

                  zoneId_ = input.readUInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZoneEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ZoneEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * The frozen EXIT-from-zone-0 event.
     */
    private static final ZoneEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZoneEvent();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ZoneEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZoneEvent> PARSER;

    public static com.google.protobuf.Parser<ZoneEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for ZoneEvent and its Builder.
   */
  public interface ZoneEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getActionValue();
    ZoneEvent.Action getAction();

    long getZoneId();
  }
  /**
   * Holds an action (field 1, wire tag 8) and a map id string (field 2, wire tag 18).
   */
  public  static final class MapEvent extends
      com.google.protobuf.GeneratedMessageLite<
          MapEvent, MapEvent.Builder> implements
      MapEventOrBuilder {
    /**
     * Only the string needs an initial "", since the action defaults to 0.
     */
    private MapEvent() {
      mapId_ = "";
    }
    /**
     * Uses the same numbers as ZoneEvent.Action but is a separate Java type, so values pass
     * between the two only through getNumber and forNumber.
     */
    public enum Action
        implements com.google.protobuf.Internal.EnumLite {
      EXIT(0),
      ENTER(1),
      UNRECOGNIZED(-1),
      ;

      public static final int EXIT_VALUE = 0;
      public static final int ENTER_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Action valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0 and 1 name constants; other numbers give null.
       */
      public static Action forNumber(int value) {
        switch (value) {
          case 0: return EXIT;
          case 1: return ENTER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Action>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Action> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Action>() {
              public Action findValueByNumber(int number) {
                return Action.forNumber(number);
              }
            };


      private final int value;

      private Action(int value) {
        this.value = value;
      }

    }

    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    public int getActionValue() {
      return action_;
    }
    /**
     * A stored number outside 0 and 1 comes back as UNRECOGNIZED.
     */
    public Action getAction() {
      Action result = Action.forNumber(action_);
      return result == null ? Action.UNRECOGNIZED : result;
    }
    private void setActionValue(int value) {
      action_ = value;
    }
    private void setAction(Action value) {
      if (value == null) {
        throw new NullPointerException();
      }

        action_ = value.getNumber();

    }
    /**
     * Resets to 0, which is EXIT.
     */
    private void clearAction() {
      action_ = 0;
    }

    /**
     * Wire tag 18 = (2 << 3) | 2.
     */
    public static final int MAP_ID_FIELD_NUMBER = 2;
    private String mapId_;
    public String getMapId() {
      return mapId_;
    }
    public com.google.protobuf.ByteString
        getMapIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mapId_);
    }
    private void setMapId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      mapId_ = value;
    }
    private void clearMapId() {

      // Resets to "".
      mapId_ = getDefaultInstance().getMapId();
    }
    private void setMapIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      mapId_ = value.toStringUtf8();
    }

    /**
     * Writes the action unless it is EXIT, and the map id unless it is empty.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (action_ != Action.EXIT.getNumber()) {
        output.writeEnum(1, action_);
      }
      if (!mapId_.isEmpty()) {
        output.writeString(2, getMapId());
      }
    }

    /**
     * Example: ENTER on map "m1" costs (1 + 1) + (1 + 1 + 2) = 6 bytes; EXIT with an empty map id
     * costs 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (action_ != Action.EXIT.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, action_);
      }
      if (!mapId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMapId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MapEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from EXIT with an empty map id.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default action and map id.
     */
    public static Builder newBuilder(MapEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over MapEvent: runs copyOnWrite before each private setter.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MapEvent, Builder> implements
        MapEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getActionValue() {
        return instance.getActionValue();
      }
      public Builder setActionValue(int value) {
        copyOnWrite();
        instance.setActionValue(value);
        return this;
      }
      public Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(Action value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

      public String getMapId() {
        return instance.getMapId();
      }
      public com.google.protobuf.ByteString
          getMapIdBytes() {
        return instance.getMapIdBytes();
      }
      public Builder setMapId(
          String value) {
        copyOnWrite();
        instance.setMapId(value);
        return this;
      }
      public Builder clearMapId() {
        copyOnWrite();
        instance.clearMapId();
        return this;
      }
      public Builder setMapIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMapIdBytes(value);
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MapEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no lists, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Under a merge, other's EXIT or empty map id leaves this value in place.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MapEvent other = (MapEvent) arg1;
          action_ = visitor.visitInt(action_ != 0, action_,
              other.action_ != 0, other.action_);
          mapId_ = visitor.visitString(!mapId_.isEmpty(), mapId_,
              !other.mapId_.isEmpty(), other.mapId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 8 stores the raw action number unchecked.
                case 8: {
                  int rawValue = input.readEnum();

                  action_ = rawValue;
                  break;
                }
                // Wire tag 18; invalid UTF-8 fails the parse.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  mapId_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MapEvent> parser = PARSER;
          if (parser == null) {
            synchronized (MapEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * The frozen EXIT event with an empty map id.
     */
    private static final MapEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MapEvent();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MapEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MapEvent> PARSER;

    public static com.google.protobuf.Parser<MapEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for MapEvent and its Builder.
   */
  public interface MapEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getActionValue();
    MapEvent.Action getAction();

    String getMapId();
    com.google.protobuf.ByteString
        getMapIdBytes();
  }

  /**
   * Carries a location id as field 1 (wire tag 10) and a floor id as field 2 (wire tag 18), both
   * strings. AssetRequest numbers its location id 2, so bytes written by one type put that id in a
   * different field when read as the other.
   */
  public  static final class AllAssetRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AllAssetRequest, AllAssetRequest.Builder> implements
      AllAssetRequestOrBuilder {
    /**
     * Both strings start as "", the same as their cleared state.
     */
    private AllAssetRequest() {
      locationId_ = "";
      floorId_ = "";
    }
    public static final int LOCATION_ID_FIELD_NUMBER = 1;
    private String locationId_;
    public String getLocationId() {
      return locationId_;
    }
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    /**
     * Refuses null; "" is stored and left off the wire.
     */
    private void setLocationId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      locationId_ = value;
    }
    private void clearLocationId() {

      // Resets to "" from the default instance.
      locationId_ = getDefaultInstance().getLocationId();
    }
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    /**
     * Wire tag 18 = (2 << 3) | 2.
     */
    public static final int FLOOR_ID_FIELD_NUMBER = 2;
    private String floorId_;
    public String getFloorId() {
      return floorId_;
    }
    public com.google.protobuf.ByteString
        getFloorIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(floorId_);
    }
    private void setFloorId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      floorId_ = value;
    }
    private void clearFloorId() {

      floorId_ = getDefaultInstance().getFloorId();
    }
    private void setFloorIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      floorId_ = value.toStringUtf8();
    }

    /**
     * Writes only the non-empty ids. A request with both ids empty writes nothing and parses back
     * with both empty.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!locationId_.isEmpty()) {
        output.writeString(1, getLocationId());
      }
      if (!floorId_.isEmpty()) {
        output.writeString(2, getFloorId());
      }
    }

    /**
     * Example: location "L1" and floor "F2" give (1 + 1 + 2) + (1 + 1 + 2) = 8 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getLocationId());
      }
      if (!floorId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFloorId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads one length-prefixed AllAssetRequest.
     */
    public static AllAssetRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AllAssetRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AllAssetRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AllAssetRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AllAssetRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AllAssetRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AllAssetRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AllAssetRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AllAssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AllAssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen empty request.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AllAssetRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over AllAssetRequest: runs copyOnWrite before each private setter.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AllAssetRequest, Builder> implements
        AllAssetRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getLocationId() {
        return instance.getLocationId();
      }
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      public Builder setLocationId(
          String value) {
        copyOnWrite();
        instance.setLocationId(value);
        return this;
      }
      public Builder clearLocationId() {
        copyOnWrite();
        instance.clearLocationId();
        return this;
      }
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationIdBytes(value);
        return this;
      }

      public String getFloorId() {
        return instance.getFloorId();
      }
      public com.google.protobuf.ByteString
          getFloorIdBytes() {
        return instance.getFloorIdBytes();
      }
      public Builder setFloorId(
          String value) {
        copyOnWrite();
        instance.setFloorId(value);
        return this;
      }
      public Builder clearFloorId() {
        copyOnWrite();
        instance.clearFloorId();
        return this;
      }
      public Builder setFloorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFloorIdBytes(value);
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AllAssetRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no lists, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Under a merge, an empty id on other leaves this value in place, and a non-empty one
        // replaces it.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AllAssetRequest other = (AllAssetRequest) arg1;
          locationId_ = visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          floorId_ = visitor.visitString(!floorId_.isEmpty(), floorId_,
              !other.floorId_.isEmpty(), other.floorId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Wire tag 10 sets the location id; a repeat overwrites it.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                // Wire tag 18 sets the floor id; a repeat overwrites it.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  floorId_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the error with the partly filled request attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily and only once, under the lock on AllAssetRequest.class.
        case GET_PARSER: {
          com.google.protobuf.Parser<AllAssetRequest> parser = PARSER;
          if (parser == null) {
            synchronized (AllAssetRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    /**
     * The frozen request with both ids "".
     */
    private static final AllAssetRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AllAssetRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AllAssetRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AllAssetRequest> PARSER;

    public static com.google.protobuf.Parser<AllAssetRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for AllAssetRequest and its Builder, with String and UTF-8 byte forms of both
   * ids.
   */
  public interface AllAssetRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getFloorId();
    com.google.protobuf.ByteString
        getFloorIdBytes();

    String getLocationId();
    com.google.protobuf.ByteString
        getLocationIdBytes();
  }

}
