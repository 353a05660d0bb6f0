/*
 * Paged event for the messages inside one thread; the paging filter goes to the parent, and each
 * reply page becomes a result list.
 */
package com.allador.android.data.events.messages;

import com.allador.android.data.dto.MessageDTOList;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.Message;

public class MessagesInThreadEvent extends  PagedNetworkEvent<ResultList<Message>, MessageDTOList> {

	public MessagesInThreadEvent(PagingFilter pagingFilter) {
		super(pagingFilter);
	}
	
	@Override
	protected ResultList<Message> handleResult(MessageDTOList data) {
		// Converts the page's payload list to messages and keeps the count sent with the page
		// beside them.
		return new ResultList<Message>(Message.fromMessageDTO(data.getData()), 
				data.getCount());
	}

}
