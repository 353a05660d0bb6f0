/*
 * Fetches, posts, marks as read and reports chat messages by mapping each request onto
 * MessageService or ReportService and starting it with Retrofit's enqueue. List queries build an
 * ApiFilter, take start and page size from the event's PagingFilter, and use the same getMessages
 * endpoint. Thread listing and per-sale listing share the private getMessages helper, while
 * getMessagesInThread builds its filter with the builder and calls the endpoint itself. Every
 * response goes to a NetworkEventCallback that wraps the shared bus and the caller's event, so
 * nothing is returned directly. Block and flag requests go to ReportService, and everything else
 * goes to MessageService.
 */
package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.BlockDTO;
import com.pelrevel.common.api.v2.FlagDTO;
import com.pelrevel.common.api.v2.MessageDTO;
import com.allador.android.data.api.MessageService;
import com.allador.android.data.api.ReportService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.MessageDTOList;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.messages.GetMessageEvent;
import com.allador.android.data.events.messages.MessageThreadsEvent;
import com.allador.android.data.events.messages.MessagesFromSaleEvent;
import com.allador.android.data.events.messages.MessagesInThreadEvent;
import com.allador.android.data.events.messages.PostNewMessageEvent;
import com.allador.android.data.events.messages.PostReadMessageThreadEvent;
import com.allador.android.data.events.report.PostBlockEvent;
import com.allador.android.data.events.report.PostFlagEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.Message;

import retrofit2.Call;

public class MessageProvider {

    private final AlladorBus bus;
    private MessageService alladorService;
    private final ReportService reportService;

    public MessageProvider(AlladorBus bus, MessageService alladorService, ReportService reportService) {
        this.bus = bus;
        this.alladorService = alladorService;
        this.reportService = reportService;
    }

    /**
     * Lists threads by setting lastInThread, includeSales and sort to 1 on a fresh filter. Paging
     * comes from the event, so the event must carry a non-null PagingFilter.
     */
    public void getMessageThreads(MessageThreadsEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.includeSales = 1;
        filter.sort = 1;
        filter.lastInThread = 1;
        PagingFilter pagingFilter = event.getPagingFilter();
        getMessages(event, filter, pagingFilter);
    }

    public void getMessagesFromSale(long saleId, MessagesFromSaleEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.sort = 1;
        filter.saleId = saleId;
        PagingFilter pagingFilter = event.getPagingFilter();
        getMessages(event, filter, pagingFilter);
    }

    /**
     * Shared by the thread listing and the per-sale listing, and typed on the base NetworkEvent so
     * both event kinds fit.
     */
    private void getMessages(NetworkEvent event, ApiFilter filter, PagingFilter pagingFilter) {
        Call<MessageDTOList> call = alladorService.getMessages(filter.getFilterMap(), pagingFilter.getStart(), pagingFilter.getPageSize());

        call.enqueue(new NetworkEventCallback<MessageDTOList>(bus, event));
    }

    public void postReadMessageThread(long threadId, PostReadMessageThreadEvent event) {
        Call<Void> call = alladorService.viewMessageThread(threadId);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));

    }

    /**
     * Only adds the local image path to the event, then delegates to the three-argument overload,
     * so both overloads send an identical request.
     */
    public void postMessage(Message message, long temporaryId, String localImageUrl, PostNewMessageEvent event) {
        event.setLocalImageUrl(localImageUrl);
        postMessage(message, temporaryId, event);
    }

    public void postMessage(Message message, long temporaryId, PostNewMessageEvent postMessageEvent) {
        // The temporary id is put on the event before enqueue, so it is already set when the
        // callback receives that event.
        postMessageEvent.setTemporaryId(temporaryId);
        Call<MessageDTO> call = alladorService.postMessage(message.toMessageDTO());
        call.enqueue(new NetworkEventCallback<MessageDTO>(bus, postMessageEvent));
    }

    public void getMessagesInThread(long messageThreadId, MessagesInThreadEvent event) {
        ApiFilter filter = ApiFilter.builder().threadId(messageThreadId).sort(1).build();
        PagingFilter pagingFilter = event.getPagingFilter();
        Call<MessageDTOList> call = alladorService.getMessages(filter.getFilterMap(), pagingFilter.getStart(), pagingFilter.getPageSize());
        call.enqueue(new NetworkEventCallback<MessageDTOList>(bus, event));
    }

    public void postBlockMessage(long messageId, PostBlockEvent event) {
        BlockDTO blockDTO = new BlockDTO();
        blockDTO.setMessageId(messageId);
        Call<Void> call = reportService.postBlock(blockDTO);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    /**
     * Same shape as postBlockMessage, but it sends a FlagDTO to postFlag with only the message id
     * set.
     */
    public void postFlagMessage(long messageId, PostFlagEvent event) {
        FlagDTO dto = new FlagDTO();
        dto.setMessageId(messageId);
        Call<Void> call = reportService.postFlag(dto);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void getMessage(Long messageId, GetMessageEvent event) {
        Call<MessageDTO> call = alladorService.getMessage(messageId);
        call.enqueue(new NetworkEventCallback<MessageDTO>(bus, event));
    }
}
