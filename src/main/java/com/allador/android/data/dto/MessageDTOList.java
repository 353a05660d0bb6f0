/*
 * Pairs a list of message DTOs with a count.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.MessageDTO;

import java.util.List;

public class MessageDTOList extends ResultWithCount<List<MessageDTO>> {
}
