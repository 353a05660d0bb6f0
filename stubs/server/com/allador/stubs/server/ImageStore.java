package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.pelrevel.common.api.v2.DescriptionDTO;
import com.pelrevel.common.api.v2.ImageTagsDTO;
import com.pelrevel.common.api.v2.ImageUploadDTO;
import com.pelrevel.common.api.v2.TagDTO;
import com.pelrevel.common.api.v2.TextAnalysisTagsDTO;
import com.pelrevel.common.util.KeywordUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in: images. POST upload hands out an image id and an upload URL
 * on this server (/upload/{id}); the multipart POST to that URL stores the bytes, which are then
 * served as image/jpeg from /images/{id}.jpg. Also image/{id}/tags and textanalysis.
 */
class ImageStore {

    static final String UPLOAD_PATH = "/upload/";
    static final String IMAGES_PATH = "/images/";
    static final int MIN_TAG_LENGTH = 3;

    private final BackendServer server;
    /** image id -> its bytes, null until uploaded */
    private final Map<Long, byte[]> images = new HashMap<>();
    private long nextId = 1;

    ImageStore(BackendServer server) {
        this.server = server;
    }

    Object handle(Request r) {
        if (r.path[0].equals("upload") && r.is("POST", 1)) {
            long id = nextId++;
            images.put(id, null);
            return new ImageUploadDTO(id, server.rootUrl() + UPLOAD_PATH.substring(1) + id);
        }
        if (r.path[0].equals("textanalysis") && r.is("POST", 1)) {
            DescriptionDTO dto = r.body(DescriptionDTO.class);
            List<TagDTO> tags = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String word : KeywordUtils.getNormalizedStrings(dto == null ? null : dto.getDescription())) {
                if (word.length() >= MIN_TAG_LENGTH && word.chars().allMatch(Character::isLetter) && !seen.contains(word)) {
                    seen.add(word);
                    tags.add(new TagDTO(word));
                }
            }
            return new TextAnalysisTagsDTO(tags, new ArrayList<TagDTO>());
        }
        if (r.path[0].equals("image") && r.is("GET", 3) && r.path[2].equals("tags")) {
            if (!exists(r.id(1))) {
                throw new ApiException(404, "No such image");
            }
            // Image recognition is not part of the stand-in: tagging is finished with no tags.
            return new ImageTagsDTO(new ArrayList<TagDTO>(), new ArrayList<TagDTO>(), new ArrayList<TagDTO>(), 1);
        }
        throw r.notFound();
    }

    boolean exists(long id) {
        return images.containsKey(id);
    }

    String imageUrl(long id) {
        return server.rootUrl() + IMAGES_PATH.substring(1) + id + ".jpg";
    }

    byte[] imageBytes(long id) {
        return images.get(id);
    }

    /** Stores the bytes posted to an upload URL: the "upload" part of a multipart body, or the raw body. */
    void storeUpload(long id, String contentType, byte[] body) {
        if (!images.containsKey(id)) {
            throw new ApiException(404, "No such upload");
        }
        byte[] bytes = body;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            bytes = multipartPart(contentType, body, "upload");
        }
        if (bytes == null || bytes.length == 0) {
            throw new ApiException(400, "No image data");
        }
        images.put(id, bytes);
    }

    /** The content of the part with the given name, else of the first part. */
    private static byte[] multipartPart(String contentType, byte[] body, String name) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headersStart = pos + delimiter.length;
            if (headersStart + 2 <= body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break; // closing delimiter
            }
            int dataStart = indexOf(body, headerEnd, headersStart);
            if (dataStart < 0) {
                break;
            }
            String headers = new String(body, headersStart, dataStart - headersStart, StandardCharsets.ISO_8859_1);
            dataStart += headerEnd.length;
            int next = indexOf(body, delimiter, dataStart);
            if (next < 0) {
                break;
            }
            int dataEnd = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (headers.contains("name=\"" + name + "\"")) {
                return data;
            }
            if (first == null) {
                first = data;
            }
            pos = next;
        }
        return first;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
