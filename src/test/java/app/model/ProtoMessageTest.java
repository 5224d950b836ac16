/*
 * Checks ProtoMessage's operation codes and its decode exceptions. The first test walks
 * dynamicMethod through codes 1 to 7 on the shared default instance: 1 gives byte 1, 2 and 7 give
 * null, 3 gives a schema naming the default and EntryMessage, 4 gives a fresh instance, 5 gives a
 * builder over the default, and 6 gives the default itself. The second test checks that
 * DecodeException keeps a message or a DecodeFailure cause.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessageTest {

    @Test
    public void answersEachOperationCode() {
        ProtoMessage message = ProtoMessage.getDefaultInstance();
        // Both accessors must return the one registered default instance.
        assertSame(message, ProtoMessage.getDefaultInstanceAlt());
        assertEquals((byte) 1, message.dynamicMethod(1, null));
        assertNull(message.dynamicMethod(2, null));
        MessageSchemaInfo schema = (MessageSchemaInfo) message.dynamicMethod(3, null);
        assertSame(message, schema.defaultInstance);
        assertSame(EntryMessage.class, schema.objects[2]);
        Object created = message.dynamicMethod(4, null);
        assertTrue(created instanceof ProtoMessage);
        assertNotSame(message, created);
        assertSame(message, ((MessageBuilder) message.dynamicMethod(5, null)).message);
        assertSame(message, message.dynamicMethod(6, null));
        assertNull(message.dynamicMethod(7, null));
        assertTrue(message.getUnknownFields().isEmpty());
    }

    @Test
    public void decodeFailuresCarryTheirMessageOrCause() {
        assertEquals("truncated", new DecodeException("truncated").getMessage());
        DecodeFailure failure = new DecodeFailure("bad tag");
        assertSame(failure, new DecodeException(failure).getCause());
    }
}
