/*
 * Tests the descriptor of the pipelines_extensions.proto file: its name, its top-level message and
 * enum counts, and that chosen fields resolve to Spark Connect types or to the file's own enums. A
 * second test builds a DatasetExpectation through DynamicMessage, writes it to bytes and parses it
 * back to check each field survives. Everything is looked up by name, so a renamed type or field
 * fails these tests.
 */
package com.nortevik.spark.connect.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import org.apache.spark.connect.proto.Expression;
import org.junit.jupiter.api.Test;
import org.sparkproject.com.google.protobuf.Descriptors;
import org.sparkproject.com.google.protobuf.DynamicMessage;
import org.sparkproject.com.google.protobuf.Message;

class PipelinesExtensionsTest {

  @Test
  void describesTheMessagesOnTopOfSparkConnect() {
    Descriptors.FileDescriptor file = PipelinesExtensions.getDescriptor();
    assertEquals("spark/connect/pipelines_extensions.proto", file.getName());
    // getMessageTypes lists only top-level messages; nested types are not counted here.
    assertEquals(12, file.getMessageTypes().size());
    // The list is compared in declaration order, so reordering the enums in the file also fails
    // this check.
    assertEquals(List.of("SCDType", "RefreshPolicy", "ExpectationViolationAction"),
        file.getEnumTypes().stream().map(Descriptors.EnumDescriptor::getName).toList());

    Descriptors.Descriptor cdc = file.findMessageTypeByName("AutoCdcFlowDetails");
    // Equality with the descriptor of the Expression class shows that keys links to Spark
    // Connect's own type.
    assertEquals(Expression.getDescriptor(), cdc.findFieldByName("keys").getMessageType());
    assertEquals(file.findEnumTypeByName("SCDType"), cdc.findFieldByName("stored_as_scd_type").getEnumType());
    assertEquals("spark.connect.PythonUDF", file.findMessageTypeByName("EventHookPipelineCommand")
        .findFieldByName("event_hook_function").getMessageType().getFullName());
    assertEquals("spark.connect.SourceCodeLocation", file.findMessageTypeByName("DatasetExpectation")
        .findFieldByName("source_code_location").getMessageType().getFullName());
  }

  @Test
  void dynamicMessageReadsBackFromItsBytes() throws Exception {
    Descriptors.FileDescriptor file = PipelinesExtensions.getDescriptor();
    Descriptors.Descriptor expectation = file.findMessageTypeByName("DatasetExpectation");
    Expression invariant = Expression.newBuilder()
        .setLiteral(Expression.Literal.newBuilder().setBoolean(true)).build();
    DynamicMessage message = DynamicMessage.newBuilder(expectation)
        .setField(expectation.findFieldByName("name"), "positive_amount")
        .setField(expectation.findFieldByName("invariant"), invariant)
        .setField(expectation.findFieldByName("action"),
            file.findEnumTypeByName("ExpectationViolationAction").findValueByName("DROP"))
        .build();

    DynamicMessage read = DynamicMessage.parseFrom(expectation, message.toByteArray());
    assertEquals("positive_amount", read.getField(expectation.findFieldByName("name")));
    // The nested field comes back as a generic Message, so it is reserialized and parsed as
    // Expression to compare with the typed original.
    assertEquals(invariant, Expression.parseFrom(
        ((Message) read.getField(expectation.findFieldByName("invariant"))).toByteString()));
    assertEquals("DROP",
        ((Descriptors.EnumValueDescriptor) read.getField(expectation.findFieldByName("action"))).getName());
    // Message fields track presence, so one never set stays absent after the round trip.
    assertFalse(read.hasField(expectation.findFieldByName("source_code_location")));
  }
}
