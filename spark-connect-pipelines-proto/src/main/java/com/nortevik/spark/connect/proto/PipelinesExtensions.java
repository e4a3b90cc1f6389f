/*
 * Builds the protobuf file descriptor for spark/connect/pipelines_extensions.proto once, when the
 * class loads, and exposes descriptors and reflection accessor tables for twelve top-level message
 * types and one nested map-entry type. The static initializer parses the embedded serialized
 * descriptor against the built descriptors of Common, Expressions and Pipelines. It then picks
 * each message type out by position and pairs it with a FieldAccessorTable of camel-case field
 * names followed by oneof names. Java runs that initializer before any static member here is read,
 * so every package-private field is set by then. Extension registration does nothing.
 */
package com.nortevik.spark.connect.proto;

import org.sparkproject.com.google.protobuf.Descriptors;
import org.sparkproject.com.google.protobuf.ExtensionRegistry;
import org.sparkproject.com.google.protobuf.ExtensionRegistryLite;
import org.sparkproject.com.google.protobuf.GeneratedMessageV3;

/**
 * Holds only static state. The descriptor and table fields are package-private, so only code in
 * this package can reach them.
 */
public final class PipelinesExtensions {
  /**
   * Blocks instantiation, because every member is static.
   */
  private PipelinesExtensions() {}

  /**
   * The cast sends the call to the ExtensionRegistryLite overload. Without it, overload resolution
   * would pick this same method and it would recurse until the stack overflowed.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Registers nothing, so both overloads are no-ops for any registry, including null. Callers can
   * still invoke them the same way as for other proto files.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Descriptor of the first message type, taken from getMessageTypes() index 0. Each descriptor
   * field here is assigned exactly once in the static initializer, and its index must follow the
   * order of message types inside the embedded descriptor data.
   */
  static final Descriptors.Descriptor internal_static_spark_connect_AutoCdcFlowDetails_descriptor;

  /**
   * Reflection table for the first message type. The names it holds are the camel-case field names
   * in declaration order, followed by the names of its oneofs. Protobuf later turns these names
   * into getter and setter lookups on the message classes, so a misspelled or reordered name
   * breaks reflective access.
   */
  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_AutoCdcFlowDetails_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 1, holding snapshot-based change capture settings.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_AutoCdcFromSnapshotFlowDetails_descriptor;

  /**
   * Its table includes a "Source" oneof name that has no field of the same name. That oneof groups
   * other fields rather than wrapping a single optional field.
   */
  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_AutoCdcFromSnapshotFlowDetails_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 2. Its one field and its oneof share the name
   * ForeachBatchFunction.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_ForeachBatchSinkDetails_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_ForeachBatchSinkDetails_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 3, the only one here with a nested type.
   */
  static final Descriptors.Descriptor internal_static_spark_connect_EdgeTableDetails_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_EdgeTableDetails_fieldAccessorTable;

  /**
   * Descriptor of the nested key/value entry type behind the sql_conf map. It comes from the
   * parent's getNestedTypes() rather than from the file's top-level list, so it has no index among
   * the twelve message types.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_EdgeTableDetails_SqlConfEntry_descriptor;

  /**
   * Reflection table for the map entry: just Key and Value, with no oneofs.
   */
  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_EdgeTableDetails_SqlConfEntry_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 4, referenced by the auto_ttl field of the table
   * details type.
   */
  static final Descriptors.Descriptor internal_static_spark_connect_AutoTTLConfig_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_AutoTTLConfig_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 5, which has a single optional cell number.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_EdgeSourceCodeLocationDetails_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_EdgeSourceCodeLocationDetails_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 6, which wraps the relation flow details message
   * defined in Pipelines.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_EdgeWriteRelationFlowDetails_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_EdgeWriteRelationFlowDetails_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 7.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_DeprecatedAPIUsagePipelineCommand_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_DeprecatedAPIUsagePipelineCommand_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 8. Its field layout matches index 7, except that
   * Operation stands in place of DeprecatedFeature.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_UnsupportedAPIUsagePipelineCommand_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_UnsupportedAPIUsagePipelineCommand_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 9. It is also the element type of the repeated
   * expectations field at index 10.
   */
  static final Descriptors.Descriptor internal_static_spark_connect_DatasetExpectation_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_DatasetExpectation_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 10.
   */
  static final Descriptors.Descriptor
      internal_static_spark_connect_DefineDatasetExpectationsPipelineCommand_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_DefineDatasetExpectationsPipelineCommand_fieldAccessorTable;

  /**
   * Descriptor of the message type at index 11, the last top-level message type.
   */
  static final Descriptors.Descriptor internal_static_spark_connect_EventHookPipelineCommand_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spark_connect_EventHookPipelineCommand_fieldAccessorTable;

  /**
   * Returns the file descriptor built by the static initializer. Because that initializer runs
   * before this method can execute, the result is not null once the class has loaded normally.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Assigned once in the static initializer. Every message descriptor above is derived from it.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized FileDescriptorProto of spark/connect/pipelines_extensions.proto
    String[] descriptorData = {
      "\n(spark/connect/pipelines_extensions.proto\022\r"
          + "spark.connect\032\032spark/connect/common.proto\032\037spark/c"
          + "onnect/expressions.proto\032\035spark/connect/"
          + "pipelines.proto\"\310\n\n"
          + "\022AutoCdcFlowDetails\022\033\n"
          + "\006source\030\001 \001(\tH\000R\006source\210\001\001\022-\n"
          + "\004keys\030\002 \003(\0132\031.spark.connect.Expression"
          + "R\004keys\022?\n"
          + "\013sequence_by\030\003 \001(\0132\031.spark.connect.Express"
          + "ionH\001R\nsequenceBy\210\001\001\0224\n"
          + "\005where\030\004 \001(\0132\031.spark.connect.ExpressionH\002R\005"
          + "where\210\001\001\0223\n"
          + "\023ignore_null_updates\030\005 \001(\bH\003R\021ignoreNullU"
          + "pdates\210\001\001\022H\n"
          + "\020apply_as_deletes\030\006 \001(\0132\031.spark.connect.Exp"
          + "ressionH\004R\016applyAsDeletes\210\001\001\022L\n"
          + "\022apply_as_truncates\030\007 \001(\0132\031.spark.connect.E"
          + "xpressionH\005R\020applyAsTruncates\210\001\001\022:\n"
          + "\013column_list\030\010 \003(\0132\031.spark.connect.Expres"
          + "sionR\ncolumnList\022G\n"
          + "\022except_column_list\030\t \003(\0132\031.spark.connect."
          + "ExpressionR\020exceptColumnList\022C\n"
          + "\022stored_as_scd_type\030\n"
          + " \001(\0162\026.spark.connect.SCDTypeR\017storedAsScdType\022T\n"
          + "\031track_history_column_list\030\013 \003(\0132\031.spark.con"
          + "nect.ExpressionR\026trackHistoryColumnList\022a\n"
          + " track_history_except_column_list\030\f \003(\0132\031"
          + ".spark.connect.ExpressionR\034trackHistoryExceptColumnList\022\027\n"
          + "\004once\030\r \001(\bH\006R\004once\210\001\001\022_\n"
          + "\037ignore_null_updates_column_list\030\016 \003(\0132\031.spark.c"
          + "onnect.ExpressionR\033ignoreNullUpdatesColumnList\022l\n"
          + "&ignore_null_updates_except_column_list\030\017 \003(\0132\031.spark.conne"
          + "ct.ExpressionR!ignoreNullUpdatesExceptColumnList\022J\n"
          + "\021columns_to_update\030\020 \001(\0132\031.spark.connect."
          + "ExpressionH\007R\017columnsToUpdate\210\001\001\022L\n"
          + "\022system_sequence_by\030\021 \001(\0132\031.spark.connect.Exp"
          + "ressionH\010R\020systemSequenceBy\210\001\001B\t\n"
          + "\007_sourceB\016\n"
          + "\f_sequence_byB\010\n"
          + "\006_whereB\026\n"
          + "\024_ignore_null_updatesB\023\n"
          + "\021_apply_as_deletesB\025\n"
          + "\023_apply_as_truncatesB\007\n"
          + "\005_onceB\024\n"
          + "\022_columns_to_updateB\025\n"
          + "\023_system_sequence_by\"\337\005\n"
          + "\036AutoCdcFromSnapshotFlowDetails\022)\n"
          + "\017snapshot_source\030\001 \001(\tH\000R\016snapshotSource\022G\n"
          + "\021snapshot_function\030\002 \001(\0132\030.spark.connect.PythonUDFH\000R\020snaps"
          + "hotFunction\022-\n"
          + "\004keys\030\003 \003(\0132\031.spark.connect.Expression"
          + "R\004keys\022C\n"
          + "\022stored_as_scd_type\030\004 \001(\0162\026.spark.connect.SCDTypeR\017storedAsScdType\022T\n"
          + "\031track_history_column_list\030\005 \003(\0132\031.spar"
          + "k.connect.ExpressionR\026trackHistoryColumnList\022a\n"
          + " track_history_except_column_list\030\006 \003(\0132\031.spark.connect.ExpressionR\034tra"
          + "ckHistoryExceptColumnList\022&\n"
          + "\014process_once\030\007 \001(\bH\001R\013processOnce\210\001\001\022K\n"
          + " max_snapshots_per_flow_execution\030\010 \001(\005H\002R"
          + "\034maxSnapshotsPerFlowExecution\210\001\001\022E\n"
          + "\021slice_column_list\030\t \003(\0132\031.spark.connect.Expres"
          + "sionR\017sliceColumnList\022\027\n"
          + "\004once\030\n"
          + " \001(\bH\003R\004once\210\001\001B\010\n"
          + "\006sourceB\017\n\r"
          + "_process_onceB#\n"
          + "!_max_snapshots_per_flow_executionB\007\n"
          + "\005_once\"\211\001\n"
          + "\027ForeachBatchSinkDetails\022S\n"
          + "\026foreach_batch_function\030\001 \001(\0132\030.spark.conn"
          + "ect.PythonUDFH\000R\024foreachBatchFunction\210\001\001"
          + "B\031\n"
          + "\027_foreach_batch_function\"\366\004\n"
          + "\020EdgeTableDetails\022b\n\r"
          + "table_details\030\001 \001(\01328"
          + ".spark.connect.PipelineCommand.DefineOutput.TableDetailsH\000R\ftableDetails\210\001\001\022+\n"
          + "\017cluster_by_auto\030\002 \001(\bH\001R\rclusterByAuto\210\001\001\022\"\n\n"
          + "row_filter\030\003 \001(\tH\002R\trowFilter\210\001\001\022G\n"
          + "\010sql_conf\030\004 \003(\0132,.spark.connect.EdgeTableDetails.SqlConfEntryR\007sqlConf\022\035\n"
          + "\007private\030\005 \001(\bH\003R\007private\210\001\001\022\027\n"
          + "\004path\030\006 \001(\tH\004R\004path\210\001\001\022H\n"
          + "\016refresh_policy\030\007 \001(\0162\034.spark.connect.RefreshPolicyH\005R\rrefreshPo"
          + "licy\210\001\001\022<\n"
          + "\010auto_ttl\030\010 \001(\0132\034.spark.connect.AutoTTLConfigH\006R\007autoTtl\210\001\001\032:\n"
          + "\014SqlConfEntry\022\020\n"
          + "\003key\030\001 \001(\tR\003key\022\024\n"
          + "\005value\030\002 \001(\tR\005value:\0028\001B\020\n"
          + "\016_table_detailsB\022\n"
          + "\020_cluster_by_autoB\r\n"
          + "\013_row_filterB\n\n"
          + "\010_privateB\007\n"
          + "\005_pathB\021\n"
          + "\017_refresh_policyB\013\n"
          + "\t_auto_ttl\"\222\001\n\r"
          + "AutoTTLConfig\022.\n"
          + "\020timestamp_column\030\001 \001(\tH\000R\017timestampColumn\210\001\001\022)\n"
          + "\016expire_in_days\030\002 \001(\005H\001R\014expireInDays\210\001\001B\023\n"
          + "\021_timestamp_columnB\021\n"
          + "\017_expire_in_days\"U\n"
          + "\035EdgeSourceCodeLocationDetails\022$\n"
          + "\013cell_number\030\001 \001(\005H\000R\ncellNumber\210\001\001B\016\n"
          + "\f_cell_number\"\324\004\n"
          + "\034EdgeWriteRelationFlowDetails\022{\n"
          + "\025relation_flow_details\030\001 \001(\0132B.sp"
          + "ark.connect.PipelineCommand.DefineFlow.WriteRelationFlowDetailsH\000R\023relati"
          + "onFlowDetails\210\001\001\022$\n"
          + "\013output_mode\030\002 \001(\tH\001R\noutputMode\210\001\001\022\035\n"
          + "\007comment\030\003 \001(\tH\002R\007comment\210\001\001\022C\n\r"
          + "replace_where\030\004 \001(\0132\031.spark.connect.ExpressionH\003R\freplaceWhere\210\001\001\022>\n\r"
          + "replace_using\030\005 \003(\0132\031.spark.connect.ExpressionR\f"
          + "replaceUsing\022?\n"
          + "\013sequence_by\030\006 \001(\0132\031.spark.connect.Express"
          + "ionH\004R\nsequenceBy\210\001\001\0229\n"
          + "\026import_checkpoint_path\030\007 \001(\tH\005R\024importCheckpointPath\210\001\001B\030\n"
          + "\026_relation_flow_detailsB\016\n"
          + "\f_output_modeB\n\n"
          + "\010_commentB\020\n"
          + "\016_replace_whereB\016\n"
          + "\f_sequence_byB\031\n"
          + "\027_import_checkpoint_path\"\323\002\n"
          + "!DeprecatedAPIUsagePipelineCommand\022/\n"
          + "\021dataflow_graph_id\030\001 \001(\tH\000R\017dataflowGraphId\210\001\001\0222\n"
          + "\022deprecated_feature\030\002 \001(\tH\001R\021deprecatedFeature\210\001\001\022\035\n"
          + "\007message\030\003 \001(\tH\002R\007message\210\001\001\022X\n"
          + "\024source_code_location\030\004 \001(\0132!.spark.connect.Sou"
          + "rceCodeLocationH\003R\022sourceCodeLocation\210\001\001"
          + "B\024\n"
          + "\022_dataflow_graph_idB\025\n"
          + "\023_deprecated_featureB\n\n"
          + "\010_messageB\027\n"
          + "\025_source_code_location\"\272\002\n"
          + "\"UnsupportedAPIUsagePipelineCommand\022/\n"
          + "\021dataflow_graph_id\030\001 \001(\tH\000R\017dataflowGraphId\210\001\001\022!\n"
          + "\toperation\030\002 \001(\tH\001R\toperation\210\001\001\022\035\n"
          + "\007message\030\003 \001(\tH\002R\007message\210\001\001\022X\n"
          + "\024source_code_location\030\004 \001(\0132!.spark.connect.Sou"
          + "rceCodeLocationH\003R\022sourceCodeLocation\210\001\001B\024\n"
          + "\022_dataflow_graph_idB\014\n\n"
          + "_operationB\n\n"
          + "\010_messageB\027\n"
          + "\025_source_code_location\"\266\003\n"
          + "\022DatasetExpectation\022\027\n"
          + "\004name\030\001 \001(\tH\000R\004name\210\001\001\022<\n"
          + "\tinvariant\030\002 \001(\0132\031.spark.connect.ExpressionH\001R\tinvariant\210\001\001\022F\n"
          + "\006action\030\003 \001(\0162).spark.con"
          + "nect.ExpectationViolationActionH\002R\006action\210\001\001\022U\n"
          + "\022dataset_identifier\030\004 \001(\0132!.spark.connect.R"
          + "esolvedIdentifierH\003R\021datasetIdentifier\210\001\001\022X\n"
          + "\024source_code_location\030\005 \001(\0132!.spark.connect.S"
          + "ourceCodeLocationH\004R\022sourceCodeLocation\210\001\001"
          + "B\007\n"
          + "\005_nameB\014\n\n"
          + "_invariantB\t\n"
          + "\007_actionB\025\n"
          + "\023_dataset_identifierB\027\n"
          + "\025_source_code_location\"\270\001\n"
          + "(DefineDatasetExpectationsPipelineCommand\022/\n"
          + "\021dataflow_graph_id\030\001 \001(\tH\000R\017dataflowGraphId\210\001\001\022E\n"
          + "\014expectations\030\002 \003(\0132!.spark.connect.DatasetExp"
          + "ectationR\014expectationsB\024\n"
          + "\022_dataflow_graph_id\"\252\002\n"
          + "\030EventHookPipelineCommand\022M\n"
          + "\023event_hook_function\030\001 \001(\0132\030.spark.connect.Pyt"
          + "honUDFH\000R\021eventHookFunction\210\001\001\022 \n"
          + "\thook_name\030\002 \001(\tH\001R\010hookName\210\001\001\022P\n"
          + "\"max_allowable_consecutive_failures\030\003 \001(\005H\002"
          + "R\037maxAllowableConsecutiveFailures\210\001\001B\026\n"
          + "\024_event_hook_functionB\014\n\n"
          + "_hook_nameB%\n"
          + "#_max_allowable_consecutive_failures*\\\n"
          + "\007SCDType\022\030\n"
          + "\024SCD_TYPE_UNSPECIFIED\020\000\022\016\n\n"
          + "SCD_TYPE_1\020\001\022\016\n\n"
          + "SCD_TYPE_2\020\002\022\027\n"
          + "\023SCD_TYPE_BITEMPORAL\020\003*\250\001\n\r"
          + "RefreshPolicy\022\036\n"
          + "\032REFRESH_POLICY_UNSPECIFIED\020\000\022\027\n"
          + "\023REFRESH_POLICY_AUTO\020\001\022\036\n"
          + "\032REFRESH_POLICY_INCREMENTAL\020\002\022%\n"
          + "!REFRESH_POLICY_INCREMENTAL_STRICT\020\003\022\027\n"
          + "\023REFRESH_POLICY_FULL\020\004*L\n"
          + "\032ExpectationViolationAction\022\017\n"
          + "\013UNSPECIFIED\020\000\022\t\n"
          + "\005ALLOW\020\001\022\010\n"
          + "\004DROP\020\002\022\010\n"
          + "\004FAIL\020\003B$\n"
          + " com.nortevik.spark.connect.protoP\001b\006proto3"
    };
    // Joins the descriptorData pieces, reads each char as one byte, and parses the result as a
    // FileDescriptorProto. Type names in it, such as spark.connect.Expression, PythonUDF,
    // SourceCodeLocation, ResolvedIdentifier and the PipelineCommand nested types, are resolved
    // against the three dependency descriptors passed here. If the data or the references fail
    // validation, an exception is thrown from this initializer and the class fails to load.
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new Descriptors.FileDescriptor[] {
              org.apache.spark.connect.proto.Common.getDescriptor(),
              org.apache.spark.connect.proto.Expressions.getDescriptor(),
              org.apache.spark.connect.proto.Pipelines.getDescriptor(),
            });
    // Index 0 matches the first message type written in descriptorData. Inserting or reordering
    // message types in that data without shifting every get(n) below would bind descriptors to the
    // wrong tables.
    internal_static_spark_connect_AutoCdcFlowDetails_descriptor = getDescriptor().getMessageTypes().get(0);
    // The first 17 names are the fields. The trailing 9 are oneofs, one per optional singular
    // field. Repeated lists are left out of the oneof part because repeated fields cannot carry
    // optional presence, and StoredAsScdType is left out because it is a plain enum field without
    // presence.
    internal_static_spark_connect_AutoCdcFlowDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_AutoCdcFlowDetails_descriptor,
            new String[] {
              "Source",
              "Keys",
              "SequenceBy",
              "Where",
              "IgnoreNullUpdates",
              "ApplyAsDeletes",
              "ApplyAsTruncates",
              "ColumnList",
              "ExceptColumnList",
              "StoredAsScdType",
              "TrackHistoryColumnList",
              "TrackHistoryExceptColumnList",
              "Once",
              "IgnoreNullUpdatesColumnList",
              "IgnoreNullUpdatesExceptColumnList",
              "ColumnsToUpdate",
              "SystemSequenceBy",
              "Source",
              "SequenceBy",
              "Where",
              "IgnoreNullUpdates",
              "ApplyAsDeletes",
              "ApplyAsTruncates",
              "Once",
              "ColumnsToUpdate",
              "SystemSequenceBy",
            });
    internal_static_spark_connect_AutoCdcFromSnapshotFlowDetails_descriptor = getDescriptor().getMessageTypes().get(1);
    // The list has 10 field names and then 4 oneof names (Source, ProcessOnce,
    // MaxSnapshotsPerFlowExecution, Once). Keys, the history and slice lists, and StoredAsScdType
    // have no oneof entry.
    internal_static_spark_connect_AutoCdcFromSnapshotFlowDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_AutoCdcFromSnapshotFlowDetails_descriptor,
            new String[] {
              "SnapshotSource",
              "SnapshotFunction",
              "Keys",
              "StoredAsScdType",
              "TrackHistoryColumnList",
              "TrackHistoryExceptColumnList",
              "ProcessOnce",
              "MaxSnapshotsPerFlowExecution",
              "SliceColumnList",
              "Once",
              "Source",
              "ProcessOnce",
              "MaxSnapshotsPerFlowExecution",
              "Once",
            });
    internal_static_spark_connect_ForeachBatchSinkDetails_descriptor = getDescriptor().getMessageTypes().get(2);
    // One field and one oneof of the same name, which gives ForeachBatchFunction explicit presence
    // so that has-checks can tell an unset function from an empty one.
    internal_static_spark_connect_ForeachBatchSinkDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_ForeachBatchSinkDetails_descriptor,
            new String[] {
              "ForeachBatchFunction", "ForeachBatchFunction",
            });
    internal_static_spark_connect_EdgeTableDetails_descriptor = getDescriptor().getMessageTypes().get(3);
    // There are 8 field names and then 7 oneof names. SqlConf is the only field missing from the
    // oneof part, because it is a map, and maps are repeated entry messages that cannot be
    // optional.
    internal_static_spark_connect_EdgeTableDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_EdgeTableDetails_descriptor,
            new String[] {
              "TableDetails",
              "ClusterByAuto",
              "RowFilter",
              "SqlConf",
              "Private",
              "Path",
              "RefreshPolicy",
              "AutoTtl",
              "TableDetails",
              "ClusterByAuto",
              "RowFilter",
              "Private",
              "Path",
              "RefreshPolicy",
              "AutoTtl",
            });
    // A map field's entry type is a nested message of the type that declares the map. So it is
    // fetched at nested index 0 of the table details descriptor, which has to be assigned first.
    internal_static_spark_connect_EdgeTableDetails_SqlConfEntry_descriptor =
        internal_static_spark_connect_EdgeTableDetails_descriptor.getNestedTypes().get(0);
    // The entry table lists Key and Value in field order. Protobuf uses entry types like this to
    // build the map view of sql_conf.
    internal_static_spark_connect_EdgeTableDetails_SqlConfEntry_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_EdgeTableDetails_SqlConfEntry_descriptor,
            new String[] {
              "Key", "Value",
            });
    internal_static_spark_connect_AutoTTLConfig_descriptor = getDescriptor().getMessageTypes().get(4);
    // Two optional singular fields give two oneof names, repeating the field names in the same
    // order.
    internal_static_spark_connect_AutoTTLConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_AutoTTLConfig_descriptor,
            new String[] {
              "TimestampColumn",
              "ExpireInDays",
              "TimestampColumn",
              "ExpireInDays",
            });
    internal_static_spark_connect_EdgeSourceCodeLocationDetails_descriptor = getDescriptor().getMessageTypes().get(5);
    // One optional field, so the list is the same name twice: once as the field and once as its
    // presence oneof.
    internal_static_spark_connect_EdgeSourceCodeLocationDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_EdgeSourceCodeLocationDetails_descriptor,
            new String[] {
              "CellNumber", "CellNumber",
            });
    internal_static_spark_connect_EdgeWriteRelationFlowDetails_descriptor = getDescriptor().getMessageTypes().get(6);
    // There are 7 fields and 6 oneofs. ReplaceUsing is repeated, so it appears only in the field
    // part, and the oneof names keep the relative order of the remaining fields.
    internal_static_spark_connect_EdgeWriteRelationFlowDetails_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_EdgeWriteRelationFlowDetails_descriptor,
            new String[] {
              "RelationFlowDetails",
              "OutputMode",
              "Comment",
              "ReplaceWhere",
              "ReplaceUsing",
              "SequenceBy",
              "ImportCheckpointPath",
              "RelationFlowDetails",
              "OutputMode",
              "Comment",
              "ReplaceWhere",
              "SequenceBy",
              "ImportCheckpointPath",
            });
    internal_static_spark_connect_DeprecatedAPIUsagePipelineCommand_descriptor = getDescriptor().getMessageTypes().get(7);
    // All 4 fields are optional singular fields, so the 4 oneof names repeat them in the same
    // order.
    internal_static_spark_connect_DeprecatedAPIUsagePipelineCommand_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_DeprecatedAPIUsagePipelineCommand_descriptor,
            new String[] {
              "DataflowGraphId",
              "DeprecatedFeature",
              "Message",
              "SourceCodeLocation",
              "DataflowGraphId",
              "DeprecatedFeature",
              "Message",
              "SourceCodeLocation",
            });
    internal_static_spark_connect_UnsupportedAPIUsagePipelineCommand_descriptor = getDescriptor().getMessageTypes().get(8);
    // This mirrors the table at index 7 field for field, with Operation in the second slot.
    internal_static_spark_connect_UnsupportedAPIUsagePipelineCommand_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_UnsupportedAPIUsagePipelineCommand_descriptor,
            new String[] {
              "DataflowGraphId",
              "Operation",
              "Message",
              "SourceCodeLocation",
              "DataflowGraphId",
              "Operation",
              "Message",
              "SourceCodeLocation",
            });
    internal_static_spark_connect_DatasetExpectation_descriptor = getDescriptor().getMessageTypes().get(9);
    // All 5 fields are optional singular fields, including the Action enum, which unlike
    // StoredAsScdType does carry presence.
    internal_static_spark_connect_DatasetExpectation_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_DatasetExpectation_descriptor,
            new String[] {
              "Name",
              "Invariant",
              "Action",
              "DatasetIdentifier",
              "SourceCodeLocation",
              "Name",
              "Invariant",
              "Action",
              "DatasetIdentifier",
              "SourceCodeLocation",
            });
    internal_static_spark_connect_DefineDatasetExpectationsPipelineCommand_descriptor = getDescriptor().getMessageTypes().get(10);
    // The list is 2 fields and then 1 oneof. Expectations is repeated, so only DataflowGraphId
    // gets a presence oneof.
    internal_static_spark_connect_DefineDatasetExpectationsPipelineCommand_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_DefineDatasetExpectationsPipelineCommand_descriptor,
            new String[] {
              "DataflowGraphId", "Expectations", "DataflowGraphId",
            });
    internal_static_spark_connect_EventHookPipelineCommand_descriptor = getDescriptor().getMessageTypes().get(11);
    // All 3 fields are optional singular fields, which gives 3 matching oneof names.
    internal_static_spark_connect_EventHookPipelineCommand_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spark_connect_EventHookPipelineCommand_descriptor,
            new String[] {
              "EventHookFunction",
              "HookName",
              "MaxAllowableConsecutiveFailures",
              "EventHookFunction",
              "HookName",
              "MaxAllowableConsecutiveFailures",
            });
    // Reads each dependency's descriptor once more after this file's setup; the returned values
    // are discarded.
    org.apache.spark.connect.proto.Common.getDescriptor();
    org.apache.spark.connect.proto.Expressions.getDescriptor();
    org.apache.spark.connect.proto.Pipelines.getDescriptor();
  }
}
